/*
 * Static entry points for logging in to and out of the IM SDK and for registering a new account.
 * Registration builds a PersonalInfo from the chosen sex and password plus device identifiers and
 * hands it to UserService, whose callback receives the result.
 */
package com.mm.michat.login.service;

import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.utils.DeviceUtil;
import com.mm.michat.utils.PhoneUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;

public class LoginService {
    private static final String TAG = "LoginService";

    private LoginService() {
    }

    /**
     * 登录腾讯云
     */
    public static void loginIm(String userId, String usersig, TIMCallBack timCallBack) {
        // If either credential is null, the login call is skipped and the callback is never
        // invoked, so a caller waiting on it gets no answer.
        if (userId != null && usersig != null) {
            TIMManager.getInstance().login(userId, usersig, timCallBack);
        }
    }

    /**
     * 注销登录
     */
    public static void logout(TIMCallBack timCallBack) {
        TIMManager.getInstance().logout(timCallBack);
    }

    /**
     * 注册
     */
    public static void userRegister(String sex, String pwd,ReqCallback<PersonalInfo> reqCallback) {
        UserService userService = new UserService();
        userService.userRegister(buildRegisterPersonalInfo( sex,pwd),reqCallback);

    }

    /**
     * 构造注册参数
     */
    public static PersonalInfo buildRegisterPersonalInfo(String sex, String pwd) {
        // Fills only the device identifiers, sex and password; every other PersonalInfo field
        // keeps its default.
        PersonalInfo personalInfo = new PersonalInfo();
        personalInfo.udid = DeviceUtil.getAndroidID();
        personalInfo.imei = PhoneUtil.getIMEI();
        personalInfo.imsi = PhoneUtil.getIMSI();
        personalInfo.mac = DeviceUtil.getMacAddress();
        personalInfo.sex = sex;
        personalInfo.pwd = pwd;
        return personalInfo;
    }

}
