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

    public void iLiveLogin(final String id, String sig, final ILiveCallBack callBack) {
        TIMManager.getInstance().login(id, sig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError("IMSDK", code, desc);
                }
            }

            @Override
            public void onSuccess() {
                myUserId = id;
                if (callBack != null) {
                    callBack.onSuccess(0);
                }
            }
        });
    }

    public void iLiveLogout(final ILiveCallBack callBack) {
        myUserId = "";
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError("IMSDK", code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess(0);
                }
            }
        });
    }

    public boolean isLogin() {
        return !myUserId.isEmpty();
    }

    public String getMyUserId() {
        return myUserId;
    }
}
