/*
 * Serializable feed post holding author, lock and vote fields plus pictures and share info. It can
 * also derive a small author profile as json text.
 */
package com.mm.michat.personal.model;

import com.mm.michat.common.entity.ShareInfo;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * One trend (feed post) of get_trends_byuser.
 */
public class TrendsModel implements Serializable {
    public String trendid;
    public String dateline;
    public String title;
    public String userid;
    public String nickname;
    public String smallheadpho;
    public String isfollow;
    public String islock;
    public String lockhint;
    public String evaluationok;
    public String evaluationno;
    public String is_up;
    public String is_down;
    public String unlocktick;
    public String reason;
    public List<PicturesBean> pictures;
    public ShareInfo share;
    /**
     * picturesJson and shareJson sit beside the parsed pictures and share fields; nothing in this
     * class keeps the two forms in step.
     */
    public String picturesJson;
    public String shareJson;

    /** The poster as a cached profile (get_user_info's data shape). */
    public String convertToOtherUserInfo() {
        // Builds an object with the four keys userid, nickname, smallheadpho and isfollow from
        // this post's fields; picture, lock and vote fields are left out.
        JsonObject o = new JsonObject();
        o.addProperty("userid", userid);
        o.addProperty("nickname", nickname);
        o.addProperty("smallheadpho", smallheadpho);
        o.addProperty("isfollow", isfollow);
        return o.toString();
    }

    public static class PicturesBean implements Serializable {
        public String url;
        public String converurl;
        public String isvideo;
    }
}
