// Stand-in for PictureSelector's PictureMimeType: which kind of media a picker shows.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** ofVideo() or ofImage(), from the file name's extension. */
    public static int ofFile(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".mp4") || p.endsWith(".3gp") || p.endsWith(".mov") || p.endsWith(".avi") ? ofVideo() : ofImage();
    }
}
