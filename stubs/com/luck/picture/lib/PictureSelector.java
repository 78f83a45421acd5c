// Stand-in for PictureSelector's entry point: opens the stand-in PictureSelectorActivity for a result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /**
     * In this stub both openGallery and openCamera ignore mimeType, unlike PictureSelector, whose
     * selection model keeps it to choose which media to show.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object list = data == null ? null : data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return list != null ? (List<LocalMedia>) list : new ArrayList<LocalMedia>();
    }

    public static Intent putIntentResult(List<LocalMedia> media) {
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<LocalMedia>(media));
    }
}
