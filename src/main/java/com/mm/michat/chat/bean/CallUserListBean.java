/*
 * Call id and caller of one call; MiChatApplication keeps these in callUserList and
 * callRecordList.
 */
package com.mm.michat.chat.bean;

/** One call the incoming listener was told of. */
public class CallUserListBean {
    private int callId;
    private String userId;

    public int getCallId() {
        return callId;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
