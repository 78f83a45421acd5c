/*
 * Groups small message classes for album and photo changes. Each carries only what its constructor
 * stores (a photo id and cover flag, an edit-mode flag, or nothing) and exposes it through
 * getters.
 */
package com.mm.michat.personal.event;

/**
 * 相册照片事件类
 */

public class PhotoEvent {
    public static class CoverPhotoEvent {
        /**
         * Both values are kept as the Strings passed in, with no check or conversion.
         */
        String photoid;
        String iscover;

        public CoverPhotoEvent(String photoid, String iscover) {
            this.photoid = photoid;
            this.iscover = iscover;
        }

        public String getPhotoid() {
            return photoid;
        }

        public String getIscover() {
            return iscover;
        }
    }

    /**
     * 相册删除事件
     */
    public static class deleteListEvent {
        public void deleteListEvent() {
        }

    }

    /**
     * 照片删除事件
     */
    public static class deletePhotoEvent {
        public void deletePhotoEvent() {

        }
    }

    /**
     * 相册编辑事件
     */
    public static class PhotoEditEvent {
        private boolean isEditMode;

        public PhotoEditEvent(boolean isEditMode) {
            this.isEditMode = isEditMode;
        }

        /**
         * Returns the flag passed to the constructor.
         */
        public Boolean isEditMode() {
            // The primitive field is boxed on return, so the result is never null.
            return isEditMode;
        }
    }
}
