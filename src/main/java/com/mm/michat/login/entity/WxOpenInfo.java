/*
 * Reply of ThirdLoginService.getWxAccessToken; LoginActivity reads openid and access_token.
 */
package com.mm.michat.login.entity;

import java.io.Serializable;

public class WxOpenInfo implements Serializable {
    public String access_token;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
    public String errcode;
    public String errmsg;
}
