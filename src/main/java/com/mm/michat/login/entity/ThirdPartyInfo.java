/*
 * Gson target for the server's third-party login reply, with each field bound to the JSON key of
 * the same name.
 */
package com.mm.michat.login.entity;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyInfo {
    @SerializedName("userid")
    public String userid;
    @SerializedName("content")
    public String content;
    @SerializedName("usersig")
    public String usersig;
    @SerializedName("sex")
    public String sex;
    @SerializedName("haveuserinfo")
    public int haveuserinfo;
    @SerializedName("errno")
    public int errno;
}
