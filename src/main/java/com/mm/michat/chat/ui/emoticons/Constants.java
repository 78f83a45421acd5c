/*
 * Holds the two emoticon click-type codes, text and big image, as mutable statics.
 */
package com.mm.michat.chat.ui.emoticons;

public class Constants {

    public static int EMOTICON_CLICK_TEXT = 1;
    public static int EMOTICON_CLICK_BIGIMAGE = 2;

}
