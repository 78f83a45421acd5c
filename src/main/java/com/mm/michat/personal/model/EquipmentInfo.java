/*
 * Gson fills these String fields from the server response by their JSON keys; any key the response
 * lacks leaves its field null.
 */
package com.mm.michat.personal.model;

import com.google.gson.annotations.SerializedName;

/**
 * 检查该设备是否存在缓存数据
 */

public class EquipmentInfo {
    @SerializedName("userid")
    public String userid;
    @SerializedName("sex")
    public String sex;
    @SerializedName("pwd")
    public String pwd;
    @SerializedName("usersig")
    public String usersig;
    @SerializedName("haveuserinfo")
    public String haveuserinfo;
    @SerializedName("hasbindmode")
    public String hasbindmode;
}
