// Stand-in for the Tencent call SDK's ILVIncomingListener.
package com.tencent.callsdk;

public interface ILVIncomingListener {
    void onNewIncomingCall(int callId, int callType, ILVIncomingNotification notification);
}
