// Stand-in for PictureSelector's picker screen: hands back at once, as its result, the files named by the
// system property michat.picker.files (comma-separated paths, at most EXTRA_MAX of them), else cancels.
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    public static final String FILES_PROPERTY = "michat.picker.files";
    public static final String EXTRA_MAX = "max_select_num";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        List<LocalMedia> picked = new ArrayList<LocalMedia>();
        for (String path : System.getProperty(FILES_PROPERTY, "").split(",")) {
            path = path.trim();
            if (!path.isEmpty() && picked.size() < max) {
                picked.add(new LocalMedia(path));
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, PictureSelector.putIntentResult(picked));
        }
        finish();
    }
}
