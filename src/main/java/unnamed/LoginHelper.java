/*
 * Logs the current user into the live SDK through one lazily created shared instance. On success
 * the session is saved and set up again, and MiChatApplication.isLoginOk is set. On failure the
 * server is asked for a new sig, which is stored in UserSession, and login is then called again
 * after a one-second pause on a fresh thread. logout clears the same flag and hands the caller's
 * callback to the SDK.
 */
package unnamed;

import com.mm.framework.klog.KLog;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.service.UserService;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

public class LoginHelper {


    private static LoginHelper instance = null;

    private LoginHelper() {
    }

    public static LoginHelper getInstance() {
        if (instance == null) {
            instance = new LoginHelper();
        }
        return instance;
    }
    public void login() {

        CallManager.iLiveLogin(UserSession.getUserid(), UserSession.getUsersig(), new ILiveCallBack() {
                @Override
               public void onSuccess(Object data) {
                    UserSession.saveSession();
                    UserSession.initSession();
                    MiChatApplication.isLoginOk = true;

                    KLog.w("login ok ");
                    }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    KLog.w("login,error=" + errCode + ", msg=" + errMsg);

                    UserService userService = new UserService();

                    // If fetching a sig fails, the message is only logged and login is not tried
                    // again. If it succeeds, login repeats, so retries go on for as long as login
                    // fails and new sigs arrive.
                    userService.getNewUserSig(UserSession.getUserid(), new ReqCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // Must be stored before the retry, because login reads the sig from
                            // UserSession.
                            UserSession.setUsersig(data);
                            UserSession.saveSession();
                            UserSession.initSession();
                            // The pause runs on its own thread, so the callback's thread is not
                            // blocked. An interrupt only prints its trace, and the retry still
                            // follows.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    login();
                                }
                            }).start();
                        }

                        @Override
                        public void onFail(int status, String msg) {
                            KLog.d(msg);
                        }
                    });
                }
            });
    }

    /** Leaves the IM session. */
    public void logout(ILiveCallBack callBack) {
        // The flag drops before the SDK is asked, so it reads false while the logout is still
        // pending and even if the logout fails.
        MiChatApplication.isLoginOk = false;
        ILiveLoginManager.getInstance().iLiveLogout(callBack);
    }
}
