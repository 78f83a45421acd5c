/*
 * Carries the payment parameters Gson reads from a server response and turns them into the SDK's
 * PayReq through getWeixinPayReq.
 */
package com.mm.michat.personal.entity;

import com.google.gson.annotations.SerializedName;
import com.tencent.mm.sdk.modelpay.PayReq;

public class PayInfo {
    @SerializedName("paymode")
    public String paymode;
    @SerializedName("data")
    public String data;
    @SerializedName("appid")
    public String appid;
    @SerializedName("prepayid")
    public String prepayid;
    @SerializedName("noncestr")
    public String noncestr;
    @SerializedName("packagevalue")
    public String packagevalue;
    @SerializedName("partnerid")
    public String partnerid;
    @SerializedName("sign")
    public String sign;
    /**
     * Gson leaves this at 0 when the key is absent, and getWeixinPayReq then sends it as the
     * string "0".
     */
    @SerializedName("timestamp")
    public int timestamp;

    /**
     * Copies six string fields plus the timestamp into a new PayReq; paymode and data are not
     * carried over, and a null argument throws NullPointerException on the first field read.
     */
    public static PayReq getWeixinPayReq(PayInfo data) {
        PayReq req = new PayReq();
        req.appId = data.appid;
        req.partnerId = data.partnerid;
        req.prepayId = data.prepayid;
        req.packageValue = data.packagevalue;
        req.nonceStr = data.noncestr;
        req.timeStamp = String.valueOf(data.timestamp);
        req.sign = data.sign;
        return req;
    }
}
