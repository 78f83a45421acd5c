// Stand-in for PictureSelector's PictureMimeType: the media kinds a picker opens with.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** The kind of a file by its extension. */
    public static int of(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".mp4") || p.endsWith(".3gp") || p.endsWith(".mov") ? ofVideo() : ofImage();
    }
}
