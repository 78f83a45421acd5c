// Stand-in for the Tencent call SDK's ILVBCallMemberListener.
package com.tencent.callsdk;

public interface ILVBCallMemberListener {
    void onCameraEvent(String identifier, boolean enable);

    void onMicEvent(String identifier, boolean enable);
}
