/*
 * DBFlow model holding the own user's profile as strings, from ids and signature through media
 * urls, prices, balances and bound account nicknames. The same class serves both as the stored
 * profile and as the register request body.
 */
package com.mm.michat.personal.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The own user's profile (data of user_register / get_user_info_byself) and the PersonalInfo table.
 */
public class PersonalInfo extends BaseModel {
    public long id;
    public String userid;
    public String usersig;
    public String usernum;
    public String nickname;
    public String birthday;
    public String memoText;
    public String memoSound;
    public String age;
    public String area;
    public String interest;
    public String work;
    public String height;
    public String wc;
    /**
     * Three sizes of head photo are kept side by side as separate url strings.
     */
    public String headpho;
    public String midleheadpho;
    public String smallheadpho;
    public String videourl;
    public String verify;
    public String checkHeadpho;
    public String checkvideourl;
    public String canvideo;
    public String canvoice;
    public String canxxoo;
    public String married;
    /**
     * Prices and their min and max bounds are strings; callers must parse them before any
     * arithmetic.
     */
    public String videoprice;
    public String soundprice;
    public String assess;
    public String plutevalue;
    public String charmvalue;
    public String minsoundprice;
    public String maxsoundprice;
    public String minvideoprice;
    public String maxvideoprice;
    public String pricedesc;
    public String memomemotime;
    public String rechargemoney;
    public String rechargemoneydesc;
    public String earnedmoney;
    public String earnedmoneydesc;
    public String bind_qq_nickname;
    public String bind_wx_nickname;
    // register request only
    public String udid;
    public String imei;
    public String mac;
    public String imsi;
    public String sex;
    public String pwd;
}
