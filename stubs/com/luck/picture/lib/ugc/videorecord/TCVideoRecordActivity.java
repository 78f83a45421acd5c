// Stand-in for the PictureSelector fork's TCVideoRecordActivity: no camera; it hands back the video
// named in the picker's file setting (see PictureSelectorActivity), else cancels.
package com.luck.picture.lib.ugc.videorecord;

import android.app.Activity;
import android.os.Bundle;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureMimeType;

public class TCVideoRecordActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PictureSelectorActivity.handBack(this, PictureMimeType.ofVideo(), 1);
    }
}
