/*
 * Reply of ThirdLoginService.getWxUserinfo; LoginActivity passes sex, province, headimgurl and
 * nickname on.
 */
package com.mm.michat.login.entity;

import java.io.Serializable;

public class WxUserInfo implements Serializable {
    public String openid;
    public String nickname;
    public String sex;
    public String province;
    public String headimgurl;
    public String unionid;
    public String errcode;
    public String errmsg;
}
