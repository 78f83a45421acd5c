/*
 * One Serializable object serves as both the get_user_info request and its parsed reply. The
 * request part is userid or usernum plus five flags that default to "N". The remaining fields and
 * the nested GuardInfo and VipInfo are filled from the server's answer. toString renders the whole
 * object as JSON through Gson, which leaves out null fields by default.
 */
package com.mm.michat.home.params;

import com.google.gson.Gson;
import com.mm.michat.common.entity.ShareInfo;
import com.mm.michat.home.entity.FriendInfo;
import com.mm.michat.home.entity.OtherUserInfoGifts;
import com.mm.michat.home.entity.OtherUserInfoHonors;
import com.mm.michat.home.entity.OtherUserInfoTrends;
import com.mm.michat.personal.model.PhotoModel;

import java.io.Serializable;
import java.util.List;

/**
 * get_user_info: the request flags and the other user's data the reply holds.
 */
public class OtherUserInfoReqParam implements Serializable {
    // request
    public String userid;
    public String usernum;
    /**
     * All five flags start as "N" and are set per request before the object is sent.
     */
    public String getfriendly = "N";
    public String getphotoheader = "N";
    public String gettrendheader = "N";
    public String gethonorheader = "N";
    public String getgiftheader = "N";
    // reply
    public String sex;
    public String isfollow;
    public String is_greet;
    public String isblack;
    public String nickname;
    public String age;
    public String area;
    public String birthday;
    public String height;
    public String interest;
    public String work;
    public String canxxoo;
    public String married;
    public String wc;
    public String memotext;
    public String memoSound;
    public String memomemotime;
    public String headpho;
    public String midleheadpho;
    public String smallheadpho;
    public String videourl;
    public String verify;
    public String charmvalue;
    public String plutevalue;
    public String responseRate;
    public String assess;
    public String videoprice;
    public String soundprice;
    public String pricedesc;
    public String friendtitle;
    public String nexttitle;
    public String nextvalue;
    public String friendly;
    /**
     * A nested object from the reply, kept whole as ShareInfo.
     */
    public ShareInfo share;
    /**
     * Lists from the reply stay null if the reply omits them.
     */
    public List<PhotoModel> photosList;
    public String photoscount;
    public String trendscount;
    public String giftscount;
    public String medalscount;
    public String medalsusercount;
    public FriendInfo friendInfo;
    public List<OtherUserInfoTrends> trendsList;
    public List<OtherUserInfoGifts> giftsList;
    public List<OtherUserInfoHonors> medalsList;
    public GuardInfo guardinfo;
    public VipInfo vipInfo;

    /**
     * A reply sub-object with a picture and a relation string.
     */
    public static class GuardInfo implements Serializable {
        public String headpho;
        public String relation;
    }

    /**
     * A reply sub-object made of four string fields.
     */
    public static class VipInfo implements Serializable {
        public String yellow;
        public String blue;
        public String purple;
        public String red;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call, and it serializes every non-null field, nested lists
        // included, so the output can be long.
        return new Gson().toJson(this);
    }
}
