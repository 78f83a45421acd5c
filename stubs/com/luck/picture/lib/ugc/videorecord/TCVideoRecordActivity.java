// Stand-in for PictureSelector's (ugc fork) video recording screen: no camera, so like the stand-in picker it
// hands back the first file named by michat.picker.files, else cancels.
package com.luck.picture.lib.ugc.videorecord;

import com.luck.picture.lib.PictureSelectorActivity;

public class TCVideoRecordActivity extends PictureSelectorActivity {
}
