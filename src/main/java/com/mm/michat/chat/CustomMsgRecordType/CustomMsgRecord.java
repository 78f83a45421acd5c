/*
 * Integer codes for custom message kinds, plus the string values that three of them use in server
 * data.
 */
package com.mm.michat.chat.CustomMsgRecordType;

public class CustomMsgRecord {

    public static final int CUSTOM_GIFT = 800;//送礼物消息
    public static final int CUSTOM_SYSTEM_QUICK_SEND_PERSON_CARD = 801;//系统快捷发送消息
    public static final int CUSTOM_COMMON_SYSTEM_MSG = 802;//普通系统快捷消息
    public static final int CUSTOM_CALL_MSG = 803;//语音通话消息
    public static final int CUSTOM_CALL_HEART = 136;//通话心跳消息
    public static final int CUSTOM_SYSTEM_NOTICE = 8888;//小秘塔消息
    public static final int CUSTOM_AUDIO = 1001;//语音消息
    public static final int CUSTOM_VIDEO = 1000;//视频消息

    /**
     * Only the common, call and notice codes have string counterparts here.
     */
    public final static String CUSTOM_COMMON_SYSTEM_MSG_VALUE = "common_msg";//普通系统快捷消息对应服务器数据
    public final static String CUSTOM_CALL_MSG_VALUE = "call_msg";//语音通话消息对应服务器数据
    public final static  String CUSTOM_SYSTEM_NOTICE_VALUE = "tips";//小秘塔消息对应服务器数据

}
