package com.mm.michat.personal.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The "my" page header (get_my_param data); the menus are kept as their json.
 */
public class PersonalListBean extends BaseModel {
    public long id;
    public String usernum;
    public String nickname;
    public String headpho;
    public String videourl;
    public String hint;
    public String rechargemoney;
    public String rechargemoneydesc;
    public String earnedmoney;
    public String earnedmoneydesc;
    public String boxmenujson;
    public String linemenujson;

    /** Reads data of the whole response; boxmenu / linemenu arrays stay as json text. */
    public static PersonalListBean parseJsonData(String response) {
        JsonObject data = new JsonParser().parse(response).getAsJsonObject().getAsJsonObject("data");
        PersonalListBean bean = new Gson().fromJson(data, PersonalListBean.class);
        if (data.has("boxmenu")) {
            bean.boxmenujson = data.get("boxmenu").toString();
        }
        if (data.has("linemenu")) {
            bean.linemenujson = data.get("linemenu").toString();
        }
        return bean;
    }
}
