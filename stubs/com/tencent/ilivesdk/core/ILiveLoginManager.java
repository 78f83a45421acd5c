// Stand-in for the Tencent iLive SDK's ILiveLoginManager: logs in to the IM stand-in and remembers the user.
package com.tencent.ilivesdk.core;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.ilivesdk.ILiveCallBack;

public class ILiveLoginManager {
    private static final ILiveLoginManager INSTANCE = new ILiveLoginManager();

    private volatile String myUserId = "";

    public static ILiveLoginManager getInstance() {
        return INSTANCE;
    }

    public void iLiveLogin(String id, String sig, ILiveCallBack callBack) {
        TIMManager.getInstance().login(id, sig, relay(id, callBack));
    }

    public void iLiveLogout(ILiveCallBack callBack) {
        myUserId = "";
        TIMManager.getInstance().logout(relay("", callBack));
    }

    /** Hands the IM answer on; success makes user the logged-in one. */
    private TIMCallBack relay(final String user, final ILiveCallBack callBack) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError("IMSDK", code, desc);
                }
            }

            @Override
            public void onSuccess() {
                myUserId = user;
                if (callBack != null) {
                    callBack.onSuccess(0);
                }
            }
        };
    }

    public boolean isLogin() {
        return !myUserId.isEmpty();
    }

    public String getMyUserId() {
        return myUserId;
    }
}
