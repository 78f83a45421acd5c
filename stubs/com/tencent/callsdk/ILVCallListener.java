// Stand-in for the Tencent call SDK's ILVCallListener.
package com.tencent.callsdk;

public interface ILVCallListener {
    void onCallEstablish(int callId);

    void onCallEnd(int callId, int endResult, String endInfo);

    void onException(int module, int errCode, String errMsg);
}
