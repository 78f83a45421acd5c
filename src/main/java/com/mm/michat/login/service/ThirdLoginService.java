/*
 * Calls the WeChat OAuth endpoints and the app's own third-party login endpoint, reporting each
 * outcome through a ReqCallback. The four WeChat requests are GETs whose string bodies go to
 * parseResult, which turns a non-zero errcode into onFail and otherwise maps the JSON onto the
 * requested class with Gson. thirdLogin posts profile and device fields on a builder from
 * addCommonParams in BaseHttpService and decodes the reply with parseResponseResult. Failure codes
 * tell the paths apart: -2 for a WeChat network error, -3 for an empty or unparsable WeChat body,
 * -1 for a network error on the login call, and the server errno otherwise.
 */
package com.mm.michat.login.service;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.framework.http.OkHttpUtils;
import com.mm.framework.http.callback.StringCallback;
import com.mm.framework.klog.KLog;
import com.mm.michat.common.api.HttpApi;
import com.mm.michat.common.base.BaseHttpService;
import com.mm.michat.common.base.ResponseResult;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.login.entity.ThirdPartyInfo;
import com.mm.michat.login.entity.WxOpenInfo;
import com.mm.michat.login.entity.WxUserInfo;
import com.mm.michat.utils.DeviceUtil;
import com.mm.michat.utils.PhoneUtil;
import com.mm.qcloud.sdk.TLSConfiguration;

import okhttp3.Call;

/**
 * 第三方登录登录 API
 */

public class ThirdLoginService extends BaseHttpService {

    public ThirdLoginService() {
    }

    /**
     * 获取微信access token
     */
    public void getWxAccessToken(String code, final ReqCallback<WxOpenInfo> reqCallback) {
        // Exchanges the authorization code for tokens using the authorization_code grant; the
        // reply is mapped onto WxOpenInfo.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token";
        OkHttpUtils.get()
                .url(url)
                .addParams( "appid", TLSConfiguration.WX_APP_ID)
                .addParams( "secret", TLSConfiguration.WX_APP_SECRET)
                .addParams( "code", code)
                .addParams( "grant_type", "authorization_code")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        KLog.w("exception=" + e.toString());
                        // Transport failures report -2 with the exception text, kept apart from
                        // the -3 that parseResult uses for bad bodies.
                        reqCallback.onFail(-2, e.toString());
                    }

                    @Override
                    public void onResponse(String response, long id) {
                        KLog.w("response received");
                        parseResult(response, WxOpenInfo.class, reqCallback);
                    }
                });
    }

    /**
     * 刷新微信access_token
     */
    public void getWxRefreshToken(String refreshToken, final ReqCallback<WxOpenInfo> reqCallback) {
        // Uses the refresh_token grant; the request carries only the app id, the grant type and
        // the refresh token.
        String url = "https://api.weixin.qq.com/sns/oauth2/refresh_token";
        OkHttpUtils.get()
                .url(url)
                .addParams( "appid", TLSConfiguration.WX_APP_ID)
                .addParams( "grant_type", "refresh_token")
                .addParams( "refresh_token", refreshToken)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        KLog.w("exception=" + e.toString());
                        reqCallback.onFail(-2, e.toString());
                    }

                    @Override
                    public void onResponse(String response, long id) {
                        KLog.w("response received");
                        parseResult(response, WxOpenInfo.class, reqCallback);

                    }
                });
    }

    /**
     * 检验授权凭证（access_token）是否有效
     */
    public void checkWxAccessToken(String openid, String accessToken,  final ReqCallback<WxOpenInfo> reqCallback) {
        // The outcome is decided by parseResult alone: a reply with a non-zero errcode goes to
        // onFail, and anything else is mapped onto WxOpenInfo.
        String url = "https://api.weixin.qq.com/sns/auth";
        OkHttpUtils.get()
                .url(url)
                .addParams( "openid", openid)
                .addParams( "access_token", accessToken)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        KLog.w("exception=" + e.toString());
                        reqCallback.onFail(-2, e.toString());

                    }

                    @Override
                    public void onResponse(String response, long id) {
                        KLog.w("response=" + response);
                        parseResult(response, WxOpenInfo.class, reqCallback);

                    }
                });
    }

    /**
     * 获取微信用户信息
     */
    public void getWxUserinfo(String openid, String accessToken,  final ReqCallback<WxUserInfo> reqCallback) {
        // Fetches the profile for openid with lang set to zh_CN and maps the reply onto
        // WxUserInfo.
        String url = "https://api.weixin.qq.com/sns/userinfo";
        OkHttpUtils.get()
                .url(url)
                .addParams( "openid", openid)
                .addParams( "lang", "zh_CN")
                .addParams( "access_token", accessToken)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        KLog.w("exception=" + e.toString());
                        reqCallback.onFail(-2, e.toString());

                    }

                    @Override
                    public void onResponse(String response, long id) {
                        KLog.w("response=" + response);
                        parseResult(response, WxUserInfo.class, reqCallback);
                    }
                });
    }

    /**
     * 解析三方返回数据
     */
    private void parseResult(String response, Class classType, ReqCallback reqCallback) {
        // A null or empty body fails with -3 before any parsing.
        if (TextUtils.isEmpty(response)) {
            reqCallback.onFail(-3, "数据错误");
        } else {
            try {
                JsonParser jsonParser = new JsonParser();
                // getAsJsonObject throws when the top level is not an object, such as a JSON
                // array; the catch below turns that, and any malformed JSON, into -3.
                JsonObject jsonObject = jsonParser.parse(response).getAsJsonObject();
                int errcode = 0;
                String errmsg = "";
                // A missing errcode counts as 0 and a missing errmsg as "". For example,
                // {"errcode":5,"errmsg":"x"} ends in onFail(5, "x"), while a body with neither key
                // reaches onSuccess.
                if (jsonObject.has("errcode")) {
                    errcode = jsonObject.get("errcode").getAsInt();
                }
                if (jsonObject.has("errmsg")) {
                    errmsg = jsonObject.get("errmsg").getAsString();
                }
                if (errcode != 0) {
                    reqCallback.onFail(errcode, errmsg);
                } else {
                    // A new Gson maps the whole object onto classType; the callback is a raw type,
                    // so nothing at compile time ties classType to the callback's expected type.
                    reqCallback.onSuccess(new Gson().fromJson(jsonObject, classType));
                }
            } catch (Exception e) {
                e.printStackTrace();
                reqCallback.onFail(-3, "数据错误");
            }
        }
    }


    /**
     * 第三方登录
     *
     * @param sex        性别
     * @param area       地区
     * @param headpho    头像地址
     * @param token      token
     * @param openid     openid
     * @param nickname   nickname
     * @param thirdTpye  third_type
     * @param reqCallback 请求回调
     */
    public void thirdLogin(String thirdTpye, String sex, String area,
                           String headpho, String token, String openid, String nickname, String pwd, final ReqCallback<ThirdPartyInfo> reqCallback) {
        // Sends the caller's profile fields and token together with the same device identifiers
        // that buildRegisterPersonalInfo collects for plain registration.
        addCommonParams(OkHttpUtils.post(), HttpApi.User.USER_BY_THIRD)
                .addParams("type", thirdTpye)
                .addParams("sex", sex)
                .addParams("area", area)
                .addParams("headpho", headpho)
                .addParams("nickname", nickname)
                .addParams("token", token)
                .addParams("openid", openid)
                .addParams("udid", DeviceUtil.getAndroidID())
                .addParams("imei", PhoneUtil.getIMEI())
                .addParams("mac", DeviceUtil.getMacAddress())
                .addParams("imsi", PhoneUtil.getIMSI())
                .addParams("pwd", pwd)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        KLog.w("exception=" + e.toString());
                        // A network failure here reports -1, unlike the -2 used by the WeChat
                        // calls.
                        reqCallback.onFail(-1, e.toString());
                    }

                    @Override
                    public void onResponse(String response, long id) {
                        KLog.w("response received");
                        ResponseResult responseResult = parseResponseResult(response);

                        try {
                            // If mapping the payload to ThirdPartyInfo throws, control falls
                            // through to the failure branch and the call is reported with the
                            // response's errno.
                            if (responseResult.isSuccess()) {
                                ThirdPartyInfo thirdPartyInfo = gson.fromJson(responseResult.getJsonResp(), ThirdPartyInfo.class);

                                reqCallback.onSuccess(thirdPartyInfo);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Every other errno passes the server's content text; String.valueOf turns
                        // a missing data payload at 612 into the text "null".
                        if (responseResult.getErrno() == 612) {// 612 时回传返回的数据内容
                            reqCallback.onFail(responseResult.getErrno(), String.valueOf(responseResult.getJsonData()));
                        } else {
                            reqCallback.onFail(responseResult.getErrno(), responseResult.getContent());
                        }
                    }
                });
    }
}
