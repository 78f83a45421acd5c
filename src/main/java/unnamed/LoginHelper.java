package unnamed;

import com.mm.framework.klog.KLog;
import com.mm.michat.login.entity.UserSession;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

/** Logs the session's user in to the IM again when a check finds it logged out. */
public class LoginHelper {
    private static final LoginHelper INSTANCE = new LoginHelper();

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    public void relogin() {
        ILiveLoginManager.getInstance().iLiveLogin(UserSession.getUserid(), UserSession.getUsersig(), new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                KLog.e("relogin " + errCode + " " + errMsg);
            }
        });
    }
}
