// Stand-in for PictureSelector's picker screen: no gallery; it hands back the existing files of the
// right kind named in the system property "michat.picker.files" (comma-separated), else cancels.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    public static final String FILES_PROPERTY = "michat.picker.files";
    static final String MIME_TYPE = "mime_type";
    static final String MAX_NUM = "max_num";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mimeType = getIntent().getIntExtra(MIME_TYPE, 0);
        handBack(this, mimeType, getIntent().getIntExtra(MAX_NUM, 1));
    }

    /** Finishes the screen with the picked files, or cancelled when none fits. */
    public static void handBack(Activity activity, int mimeType, int max) {
        ArrayList<LocalMedia> picked = new ArrayList<LocalMedia>();
        for (String path : System.getProperty(FILES_PROPERTY, "").split(",")) {
            if (picked.size() < max && new File(path.trim()).isFile()
                    && (mimeType == 0 || PictureMimeType.of(path) == mimeType)) {
                picked.add(new LocalMedia(path.trim(), PictureMimeType.of(path)));
            }
        }
        if (picked.isEmpty()) {
            activity.setResult(Activity.RESULT_CANCELED);
        } else {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        }
        activity.finish();
    }
}
