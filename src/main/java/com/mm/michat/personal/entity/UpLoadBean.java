/*
 * Gson maps the four image URL variants in the response to these String fields; any key that is
 * missing leaves its field null.
 */
package com.mm.michat.personal.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 上传图片后返回的图片url
 */

public class UpLoadBean {

    @SerializedName("url")
    public String url;
    @SerializedName("thumburl")
    public String thumburl;
    @SerializedName("smallurl")
    public String smallurl;
    @SerializedName("midleurl")
    public String midleurl;
}
