// Stand-in for PictureSelector's PictureSelectionModel: the picker options; only kind and count matter here.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

public class PictureSelectionModel {
    private final Activity activity;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int n) {
        maxSelectNum = n;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        if (mode == 1) {
            maxSelectNum = 1;
        }
        return this;
    }

    // Display, crop and compression options: no picker UI here, so they are only accepted.
    public PictureSelectionModel theme(int id) { return this; }
    public PictureSelectionModel minSelectNum(int n) { return this; }
    public PictureSelectionModel imageSpanCount(int n) { return this; }
    public PictureSelectionModel previewImage(boolean b) { return this; }
    public PictureSelectionModel previewVideo(boolean b) { return this; }
    public PictureSelectionModel compressGrade(int n) { return this; }
    public PictureSelectionModel isCamera(boolean b) { return this; }
    public PictureSelectionModel enableCrop(boolean b) { return this; }
    public PictureSelectionModel compress(boolean b) { return this; }
    public PictureSelectionModel compressMode(int n) { return this; }
    public PictureSelectionModel glideOverride(int w, int h) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel showCropFrame(boolean b) { return this; }
    public PictureSelectionModel showCropGrid(boolean b) { return this; }
    public PictureSelectionModel cropCompressQuality(int n) { return this; }
    public PictureSelectionModel videoQuality(int n) { return this; }
    public PictureSelectionModel videoSecond(int n) { return this; }
    public PictureSelectionModel recordVideoSecond(int n) { return this; }

    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.MIME_TYPE, mimeType);
        intent.putExtra(PictureSelectorActivity.MAX_NUM, camera ? 1 : maxSelectNum);
        activity.startActivityForResult(intent, requestCode);
    }
}
