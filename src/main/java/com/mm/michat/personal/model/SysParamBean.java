package com.mm.michat.personal.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * System parameters (get_sys_param data) and the hall menu entries.
 */
public class SysParamBean {
    public String config;
    public List<MenuBean> menu;

    /** data of the whole response; an empty bean when there is none. */
    public static SysParamBean paseSysPamData(String response) {
        JsonObject root = new JsonParser().parse(response).getAsJsonObject();
        if (!root.has("data") || !root.get("data").isJsonObject()) {
            return new SysParamBean();
        }
        return new Gson().fromJson(root.get("data"), SysParamBean.class);
    }

    public static class MenuBean {
        public String title;
        public String url;
        public String icon;
    }
}
