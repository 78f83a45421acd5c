/*
 * Wraps a TIMMessage that carries a custom element, either one received or one built here from an
 * action code, a text and an optional CustomInfo. getCode reads UserAction back from the element
 * data through ChatMessage.getDesc and JsonParse. getSummary turns that code into the label shown
 * for the row and falls back to the ActionParam text for codes without a label.
 */
package com.mm.michat.chat.entity;

import com.mm.michat.chat.CustomMsgRecordType.CustomMsgRecord;
import com.mm.michat.utils.JsonParse;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom IM message. Its element's data is JSON: UserAction (the code), ActionParam (the text),
 * and CustomInfo / Ext where the kind needs them; the element's desc is the text a push shows.
 */
public class CustomMessage extends ChatMessage {

    /**
     * Labels that getSummary returns in place of the message text.
     */
    public static final String SUMMARY_AUDIO = "[语音通话]";
    public static final String SUMMARY_VIDEO = "[视频通话]";
    public static final String SUMMARY_SYSTEM_MSG = "[系统消息]";
    public static final String SUMMARY_GIFT = "[礼物]";
    public static final String SUMMARY_CARD = "[名片]";

    public static final String VOICE_LABEL = "[语音]";
    public static final String VIDEO_LABEL = "[视频]";
    /** CallType 1 is a voice call, 2 a video call. */
    public static final String CALL_LABEL_TYPE_1 = "[语音通话]";
    public static final String CALL_LABEL_TYPE_2 = "[视频通话]";
    public static final String TYPE_800_LABEL = "[礼物]";
    public static final String TYPE_801_LABEL = "[名片]";
    public static final String TYPE_808_LABEL = "[小游戏]";
    public static final String TYPE_809_LABEL = "[位置]";
    public static final String TYPE_810_LABEL = "[私密照片]";

    public CustomMessage(TIMMessage message) {
        this.message = message;
    }

    public CustomMessage(int action, String actionParam) {
        this(action, actionParam, null);
    }

    /** customInfo is a JSON object text or null. */
    public CustomMessage(int action, String actionParam, String customInfo) {
        JSONObject json = new JSONObject();
        try {
            json.put("UserAction", action);
            json.put("ActionParam", actionParam);
            if (customInfo != null) {
                // A malformed customInfo throws a JSONException, which is caught below; the
                // message is then built with only the UserAction and ActionParam already put. A
                // null actionParam leaves ActionParam out, since org.json's put removes a key on
                // null.
                json.put("CustomInfo", new JSONObject(customInfo));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // actionParam also becomes the push text, so a push shows the same text as ActionParam.
        message = build(json.toString(), actionParam);
    }

    /** A message of one custom element with this JSON data and push text. */
    protected static TIMMessage build(String data, String pushText) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setDesc(pushText);
        // getBytes uses the platform default charset, and ChatMessage.getDesc decodes with the
        // same default, so the JSON comes back unchanged on the same device.
        elem.setData(data.getBytes());
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return msg;
    }

    public int getCode() {
        // Reads only the first custom element's data, since getDesc stops at the first one.
        return JsonParse.getUserAction(getDesc());
    }

    @Override
    public String getSummary() {
        // Codes without a case fall through to the raw ActionParam, so data with ActionParam "hi"
        // and an unlisted code shows "hi". The codes 808 to 815 are matched as literals here
        // rather than through CustomMsgRecord.
        switch (getCode()) {
            case CustomMsgRecord.CUSTOM_VIDEO:
                return SUMMARY_VIDEO;
            case CustomMsgRecord.CUSTOM_AUDIO:
                return SUMMARY_AUDIO;
            case CustomMsgRecord.CUSTOM_GIFT:
                return SUMMARY_GIFT;
            case CustomMsgRecord.CUSTOM_SYSTEM_QUICK_SEND_PERSON_CARD:
                return SUMMARY_CARD;
            case CustomMsgRecord.CUSTOM_COMMON_SYSTEM_MSG:
            case CustomMsgRecord.CUSTOM_SYSTEM_NOTICE:
                return SUMMARY_SYSTEM_MSG;
            case 808:
                return TYPE_808_LABEL;
            case 809:
                return TYPE_809_LABEL;
            case 810:
                return TYPE_810_LABEL;
            case 814:
                return VOICE_LABEL;
            case 815:
                return VIDEO_LABEL;
            default:
                return JsonParse.jsonParseByField(getDesc(), "ActionParam");
        }
    }
}
