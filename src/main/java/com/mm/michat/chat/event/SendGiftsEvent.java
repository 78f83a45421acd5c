/*
 * Carries a request to play a sent-gift animation as an immutable event: what to show (bitmap,
 * count, type) and which screen should play it.
 */
package com.mm.michat.chat.event;

import android.graphics.Bitmap;

/**
 * Gift events.
 */
public class SendGiftsEvent {

    /** Asks the screen of class classname to play the animation of a sent gift. */
    public static class GiftsAnimation {
        /**
         * Each field is final and set once in the constructor, so a posted event cannot change
         * while subscribers read it.
         */
        private final String classname;
        private final String count;
        private final Bitmap bitmap;
        private final int type;

        public GiftsAnimation(String classname, String count, Bitmap bitmap, int type) {
            this.classname = classname;
            this.count = count;
            this.bitmap = bitmap;
            this.type = type;
        }

        public String getClassname() {
            return classname;
        }

        public String getCount() {
            return count;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public int getType() {
            return type;
        }
    }
}
