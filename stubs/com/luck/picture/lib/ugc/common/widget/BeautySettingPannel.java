// Stand-in for PictureSelector's (ugc fork) beauty settings panel; the app only keeps a BeautyParams holder.
package com.luck.picture.lib.ugc.common.widget;

public class BeautySettingPannel {
    public static class BeautyParams {
    }
}
