// Stand-in for the Tencent iLive SDK's ILiveRoomOption: the room settings of a call.
package com.tencent.ilivesdk.core;

import com.tencent.av.sdk.AVView;

/** Without media only the view listener matters; the other settings are accepted as given. */
public class ILiveRoomOption {
    private onRequestViewListener requestViewListener;

    public interface onRequestViewListener {
        void onComplete(String[] identifiers, AVView[] views, int count, int result, String errMsg);
    }

    public ILiveRoomOption controlRole(String role) {
        return this;
    }

    public ILiveRoomOption groupType(String type) {
        return this;
    }

    public ILiveRoomOption autoRender(boolean on) {
        return this;
    }

    public ILiveRoomOption highAudioQuality(boolean on) {
        return this;
    }

    public ILiveRoomOption imsupport(boolean on) {
        return this;
    }

    public ILiveRoomOption autoMic(boolean on) {
        return this;
    }

    public ILiveRoomOption setRequestViewLisenter(onRequestViewListener listener) {
        requestViewListener = listener;
        return this;
    }

    public onRequestViewListener getRequestViewListener() {
        return requestViewListener;
    }
}
