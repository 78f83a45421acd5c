// Stand-in for the PictureSelector fork's BeautySettingPannel: only its settings holder is used.
package com.luck.picture.lib.ugc.common.widget;

public class BeautySettingPannel {
    public static class BeautyParams {
    }
}
