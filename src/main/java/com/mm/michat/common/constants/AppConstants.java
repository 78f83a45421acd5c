/*
 * Holds app-wide constant values: a contact number string, settings keys, animation and payment
 * type codes, gender codes, and string tags for interaction modes and gift categories.
 */
package com.mm.michat.common.constants;

/**
 * Constants
 */

public class AppConstants {
    /**
     * This field is not final, so code anywhere can reassign it at runtime, as it can the other
     * non-final tags below.
     */
    public static String KEFUQQ = "10001000";
    public static String PROTOCOL_URL = "";//用户忠实协议
    public static final String KEY = "download_ID";
    //系统设置的主键
    public static final String SYSTEM_SETTING = "systemsetting";
    //wifi下升级
    public static final String WIFI_DOWNLOAD_SWITCH = "wifi_download_switch";
    public static final int ANIMATION_TYPE_SEND = 1;
    public static final int ANIMATION_TYPE_ACCEPT = 2;



    public static final int FAST_VIP = 0;
    public static final int FAST_PAY = 1;

    public static String IMMODE_TYPE_AUDIO = "sound"; //语音

    public static String IMMODE_TYPE_VIDEO = "video"; //视频

    public static String IMMODE_TYPE_MESSAGE = "message"; //文字

    /**
     * Gender codes are the strings "1" and "2", so compare them with equals rather than as
     * numbers.
     */
    public static final String MAN = "1"; //男

    public static final String LADY = "2"; //女

    public static String IMMODE_TYPE_GIFT_SHOP = "store"; //礼物商店

    public static String IMMODE_TYPE_LINK = "link"; //拨号

    public static String IMMODE_TYPE_TREND = "trend"; //动态


    /**
     * This has the same value as IMMODE_TYPE_MESSAGE, and GIFTMODE_TYPE_STORE matches
     * IMMODE_TYPE_GIFT_SHOP, so a tag value alone does not show which group it came from.
     */
    public static String GIFTMODE_TYPE_MESSAGE = "message"; //文字礼物

    public static String GIFTMODE_TYPE_CALL = "call"; //通话礼物

    public static String GIFTMODE_TYPE_GUARD = "guard"; //守护礼物

    public static String GIFTMODE_TYPE_STORE = "store"; //商店礼物
}
