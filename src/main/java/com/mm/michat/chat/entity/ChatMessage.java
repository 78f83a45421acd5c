package com.mm.michat.chat.entity;

import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;

/**
 * One row of a chat: the TIM message it wraps, who sent it and whether its time is shown.
 */
public abstract class ChatMessage {

    public enum MessageType {
        SEND_TEXT, RECEIVE_TEXT, SEND_CUSTOM, RECEIVE_CUSTOM, SEND_SOUND, RECEIVE_SOUND,
        SEND_IMAGE, RECEIVE_IMAGE, SEND_VIDEO, RECEIVE_VIDEO
    }

    /** A gap of more than five minutes to the message before shows the time again. */
    private static final long TIME_GAP = 300;

    protected TIMMessage message;
    private boolean hasTime = true;
    private OtherUserInfoReqParam param;

    public TIMMessage getTimMessage() {
        return message;
    }

    /** Text of the row: the text, or a label for the other kinds. */
    public abstract String getSummary();

    public boolean isSelf() {
        return message.isSelf();
    }

    public String getSender() {
        return message.getSender() == null ? "" : message.getSender();
    }

    /** The JSON data of the message's first custom element, "" when it has none. */
    public String getDesc() {
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i).getType() == TIMElemType.Custom) {
                byte[] data = ((TIMCustomElem) message.getElement(i)).getData();
                return data == null ? "" : new String(data);
            }
        }
        return "";
    }

    public MessageType getMessageType() {
        TIMElemType t = message.getElementCount() == 0 ? TIMElemType.Text : message.getElement(0).getType();
        boolean known = t == TIMElemType.Custom || t == TIMElemType.Sound || t == TIMElemType.Image || t == TIMElemType.Video;
        return MessageType.valueOf((isSelf() ? "SEND_" : "RECEIVE_") + (known ? t.name() : "Text").toUpperCase());
    }

    public String getMsgId() {
        return message.getMsgId();
    }

    public long getMsgSeq() {
        return message.getSeq();
    }

    public TIMMessageStatus getMessageStatus() {
        return message.status();
    }

    public String getCustomStr() {
        return message.getCustomStr();
    }

    public void setParam(OtherUserInfoReqParam param) {
        this.param = param;
    }

    /** The sender as a profile param; only userid is known when none was set. */
    public OtherUserInfoReqParam getFromUser() {
        if (param == null) {
            param = new OtherUserInfoReqParam();
            param.userid = getSender();
        }
        return param;
    }

    /** next is the message shown just before this one (older), null for the first. */
    public void setNextMessage(TIMMessage next) {
        hasTime = next == null || message.timestamp() - next.timestamp() > TIME_GAP;
    }

    public void setHasTime(boolean hasTime) {
        this.hasTime = hasTime;
    }

    public boolean getHasTime() {
        return hasTime;
    }
}
