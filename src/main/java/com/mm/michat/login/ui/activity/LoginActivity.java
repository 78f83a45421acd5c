/*
 * Offers three ways in: quick login, WeChat and QQ. Quick login calls register, which sends the
 * sex and a device password to LoginService.userRegister. WeChat asks its app for an auth code and
 * receives the answer in onWxAuth, trading it for a token and a profile before calling thirdLogin,
 * while QQ gets a token from its SDK and calls thirdLogin directly. Every success ends in onLogin.
 * The activity is subscribed to the default EventBus from initView to onDestroy, and both onWxAuth
 * and onClose need that subscription.
 */
package com.mm.michat.login.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.home.ui.widget.DrawableCenterButton;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.login.event.LoginEvent;
import com.mm.michat.login.service.LoginService;
import com.mm.michat.login.service.ThirdLoginService;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.ToastUtil;
import com.mm.michat.login.entity.ThirdPartyInfo;
import com.mm.michat.login.entity.WxOpenInfo;
import com.mm.michat.login.entity.WxUserInfo;
import com.mm.michat.home.HomeIntentManager;
import com.mm.qcloud.sdk.TLSConfiguration;
import com.tencent.TIMCallBack;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import butterknife.BindView;

/**
 * Sign-in: quick login registers this device's account with the sex known or chosen;
 * WeChat and QQ go through ThirdLoginService's sign-in.
 */
public class LoginActivity extends MichatBaseActivity {

    @BindView(R.id.dcb_weixinlogin)
    public DrawableCenterButton dcbWeixinlogin;
    @BindView(R.id.dcb_qqlogin)
    public DrawableCenterButton dcbQqlogin;
    @BindView(R.id.rb_quciklogin)
    public RoundButton rbQuciklogin;
    @BindView(R.id.layout_useagreement)
    public RelativeLayout layoutUseagreement;
    @BindView(R.id.activity_login)
    public RelativeLayout activityLogin;
    @BindView(R.id.tv_useagreement2)
    public TextView tvUseagreement2;

    /**
     * Type codes that thirdLogin passes on to the server.
     */
    private static final String TYPE_WEIXIN = "weixin";
    private static final String TYPE_QQ = "qq";
    private static final String QQ_APP_ID = "qq_app_id_placeholder";

    private String hasbindmode;
    /**
     * May be null. Quick login then sends the user to ChooseSexActivity, and QQ sign-in sends ""
     * in its place.
     */
    private String sex;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void getIntentData() {
        hasbindmode = getIntent().getStringExtra("hasbindmode");
        sex = getIntent().getStringExtra("sex");
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // an account bound to WeChat or QQ signs in through it, not as a new quick account
        if ("Y".equals(hasbindmode)) {
            rbQuciklogin.setVisibility(View.GONE);
        }
        rbQuciklogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickLogin();
            }
        });
        dcbWeixinlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weixinLogin();
            }
        });
        dcbQqlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qqLogin();
            }
        });
    }

    private void quickLogin() {
        // With no sex yet, ChooseSexActivity picks one and calls register itself, so nothing more
        // happens here.
        if (StringUtil.isEmpty(sex)) {
            HomeIntentManager.navToChooseSexActivity(this);
            return;
        }
        // The button is re-enabled only on failure, because on success onLogin finishes this
        // activity.
        rbQuciklogin.setEnabled(false);
        register(this, sex, new ReqCallback<String>() {
            @Override
            public void onSuccess(String userid) {
            }

            @Override
            public void onFail(int code, String msg) {
                rbQuciklogin.setEnabled(true);
            }
        });
    }

    private void weixinLogin() {
        // The result does not come back from sendReq. It arrives later, and onWxAuth picks it up
        // from the EventBus.
        IWXAPI api = WXAPIFactory.createWXAPI(this, TLSConfiguration.WX_APP_ID, true);
        api.registerApp(TLSConfiguration.WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    /** WeChat's answer, handed on by WXEntryActivity. */
    @Subscribe
    public void onWxAuth(SendAuth.Resp resp) {
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            // A cancel shows a fixed toast, and any other error shows WeChat's errStr.
            ToastUtil.showShortToastCenter(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "取消登录" : resp.errStr);
            return;
        }
        final ThirdLoginService service = new ThirdLoginService();
        // Two chained requests: the code buys openid and access_token, which then fetch the
        // profile. A failure at either step toasts the server's message through Fail and stops the
        // chain.
        service.getWxAccessToken(resp.code, new Fail<WxOpenInfo>() {
            @Override
            public void onSuccess(final WxOpenInfo open) {
                service.getWxUserinfo(open.openid, open.access_token, new Fail<WxUserInfo>() {
                    @Override
                    public void onSuccess(WxUserInfo user) {
                        // province is sent as the area and headimgurl as the head photo, while
                        // access_token and openid come from the first reply.
                        thirdLogin(TYPE_WEIXIN, user.sex, user.province, user.headimgurl, open.access_token, open.openid, user.nickname);
                    }
                });
            }
        });
    }

    private void qqLogin() {
        Tencent.createInstance(QQ_APP_ID, this).login(this, "all", new IUiListener() {
            @Override
            public void onComplete(Object response) {
                try {
                    JSONObject json = (JSONObject) response;
                    // QQ gives no profile here, so area, head photo and nickname are sent empty
                    // and sex comes from the intent.
                    thirdLogin(TYPE_QQ, sex, "", "", json.getString("access_token"), json.getString("openid"), "");
                } catch (Exception e) {
                    // A response that is not a JSONObject, or that lacks either key, lands here
                    // with a generic toast.
                    ToastUtil.showShortToastCenter(LoginActivity.this, "登录失败");
                }
            }

            @Override
            public void onError(UiError error) {
                ToastUtil.showShortToastCenter(LoginActivity.this, error.errorMessage);
            }

            @Override
            public void onCancel() {
                ToastUtil.showShortToastCenter(LoginActivity.this, "取消登录");
            }
        });
    }

    private void thirdLogin(String type, String sex, String area, String headpho, String token, String openid, String nickname) {
        // The same pwd goes to the server and, on success, to onLogin to be saved.
        final String pwd = password();
        // A null sex is sent as "".
        new ThirdLoginService().thirdLogin(type, sex == null ? "" : sex, area, headpho, token, openid, nickname, pwd, new Fail<ThirdPartyInfo>() {
            @Override
            public void onSuccess(ThirdPartyInfo info) {
                onLogin(LoginActivity.this, info.userid, info.usersig, info.sex, pwd);
            }
        });
    }

    /** Callback whose failure shows the server's content. */
    private abstract class Fail<T> implements ReqCallback<T> {
        /**
         * Subclasses supply only onSuccess, and every failure is just a toast of msg.
         */
        @Override
        public void onFail(int code, String msg) {
            ToastUtil.showShortToastCenter(LoginActivity.this, msg);
        }
    }

    /**
     * Reuses the saved password, so repeat sign-ins on this device send the same one. With none
     * saved, a fresh random 8-character string is made, and onLogin saves whichever one is used.
     */
    private static String password() {
        String saved = UserSession.getPassword();
        return StringUtil.isEmpty(saved) ? StringUtil.getStringRandom(8) : saved;
    }

    /**
     * Registers (or signs back in) this device's account with sex, keeps it in UserSession,
     * logs in to IM and opens the home screen. Failures show the server's content.
     */
    public static void register(final Activity activity, String sex, final ReqCallback<String> callback) {
        final String pwd = password();
        LoginService.userRegister(sex, pwd, new ReqCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                // The caller hears success before onLogin opens home and finishes the activity.
                callback.onSuccess(info.userid);
                // A password in the reply wins over the one sent: a reply pwd of "abc" is saved,
                // while an empty reply pwd saves the one this method sent.
                onLogin(activity, info.userid, info.usersig, info.sex, StringUtil.isEmpty(info.pwd) ? pwd : info.pwd);
            }

            @Override
            public void onFail(int code, String msg) {
                // The toast shows before the caller's onFail runs, so callers only need to restore
                // their own UI.
                ToastUtil.showShortToastCenter(activity, msg);
                callback.onFail(code, msg);
            }
        });
    }

    /** Keeps the signed-in account in UserSession, logs in to IM and opens the home screen. */
    static void onLogin(final Activity activity, String userid, String usersig, String sex, String pwd) {
        // The session fields are saved before IM login and navigation, so the home screen opens
        // with them already in place.
        UserSession.setUserid(userid);
        UserSession.setUsersig(usersig);
        UserSession.setUserSex(sex);
        UserSession.saveSession();
        UserSession.savePassword(pwd);
        // IM login runs asynchronously and home opens without waiting for it. isLoginOk is set
        // only when IM login succeeds, and an IM error only toasts.
        LoginService.loginIm(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.showShortToastCenter(activity, desc);
            }

            @Override
            public void onSuccess() {
                MiChatApplication.isLoginOk = true;
            }
        });
        HomeIntentManager.navToHomeActivity(activity, 0);
        // Closes any LoginActivity still open, such as the one behind ChooseSexActivity when
        // register ran from there. The finish below then closes the caller.
        EventBus.getDefault().post(new LoginEvent.CloseEvent(true));
        activity.finish();
    }

    @Subscribe
    public void onClose(LoginEvent.CloseEvent event) {
        // Only a close event carrying true finishes this screen.
        if (event.getIsClose()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // This matches the register call in initView. Without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
