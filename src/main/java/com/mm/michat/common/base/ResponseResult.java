/*
 * Holds one server reply: its error code, message, raw "data" element and the whole JSON object.
 * errno 0 means success, and -1 is the value before anything is set. NET_ERROR and DATA_ERROR are
 * local codes whose messages come from getErrorMsg. The SerializedName tags let Gson fill the
 * first three fields straight from a reply; jsonResp has no tag and is set only by the parser.
 */
package com.mm.michat.common.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * 返回结果封装类
 */
public class ResponseResult {

    public static final int SUCCESS = 0;
    // 请求失败
    public static final int NET_ERROR = -100;
    // 数据错误
    public static final int DATA_ERROR = -101;

    @SerializedName("errno")
    private int errno = -1;
    @SerializedName("content")
    private String content;
    @SerializedName("data")
    private JsonElement jsonData;

    private JsonObject jsonResp;


    /**
     * Any code other than the two local ones, SUCCESS included, gets an empty string.
     */
    public static String getErrorMsg(int errno) {
        String msg = "";
        if (NET_ERROR == errno) {
            msg = "\u8bf7\u6c42\u5931\u8d25";
            // 请求失败
        } else if (DATA_ERROR == errno) {
            msg = "\u6570\u636e\u9519\u8bef";
            // 数据错误
        }
        return msg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public JsonElement getJsonData() {
        return jsonData;
    }

    public void setJsonData(JsonElement jsonData) {
        this.jsonData = jsonData;
    }

    public JsonObject getJsonResp() {
        return jsonResp;
    }

    public void setJsonResp(JsonObject jsonResp) {
        this.jsonResp = jsonResp;
    }

    /**
     * 接口请求完成后,0为返回成功,否则为失败
     *
     * @return 成功状态
     */
    public boolean isSuccess() {
        // Only exactly 0 counts as success, so the unset default of -1 reads as a failure.
        if (errno == ResponseResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }
}
