// Stand-in for the Tencent call SDK's ILVCallOption: the callee or caller, call type and custom info of one call.
package com.tencent.callsdk;

import com.tencent.ilivesdk.core.ILiveRoomOption;

public class ILVCallOption extends ILiveRoomOption {
    private final String hostId;
    private int callType = ILVCallConstants.CALL_TYPE_VIDEO;
    private String customParam = "";
    private ILVBCallMemberListener memberListener;

    public ILVCallOption(String hostId) {
        this.hostId = hostId;
    }

    public String getHostId() {
        return hostId;
    }

    public ILVCallOption setCallType(int callType) {
        this.callType = callType;
        return this;
    }

    public int getCallType() {
        return callType;
    }

    /** Handed to the callee as ILVIncomingNotification.getUserInfo(). */
    public ILVCallOption customParam(String param) {
        customParam = param == null ? "" : param;
        return this;
    }

    public String getCustomParam() {
        return customParam;
    }

    public ILVCallOption setMemberListener(ILVBCallMemberListener listener) {
        memberListener = listener;
        return this;
    }

    public ILVBCallMemberListener getMemberListener() {
        return memberListener;
    }

    /** Tips, heartbeat and online-call settings concern the push and signalling servers, not kept here. */
    public ILVCallOption callTips(String tips) {
        return this;
    }

    public ILVCallOption heartBeatInterval(int seconds) {
        return this;
    }

    public ILVCallOption setOnlineCall(boolean online) {
        return this;
    }

    @Override
    public ILVCallOption imsupport(boolean on) {
        return this;
    }
}
