// Stand-in for the Tencent call SDK's ILVCallOption: the callee or caller, call type and custom info of one call.
package com.tencent.callsdk;

import com.tencent.ilivesdk.core.ILiveRoomOption;

public class ILVCallOption extends ILiveRoomOption {
    private int callType = ILVCallConstants.CALL_TYPE_VIDEO;
    private ILVBCallMemberListener memberListener;

    public ILVCallOption(String hostId) {
    }

    public ILVCallOption setCallType(int callType) {
        this.callType = callType;
        return this;
    }

    public int getCallType() {
        return callType;
    }

    public ILVCallOption setMemberListener(ILVBCallMemberListener listener) {
        memberListener = listener;
        return this;
    }

    public ILVBCallMemberListener getMemberListener() {
        return memberListener;
    }

    /** Custom info, tips, heartbeat and online-call settings concern the push and signalling servers, not kept here. */
    public ILVCallOption customParam(String param) {
        return this;
    }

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
