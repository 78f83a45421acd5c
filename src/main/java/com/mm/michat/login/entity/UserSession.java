/*
 * Holds the logged-in user's identity in a static PersonalInfo and stores it, along with pricing,
 * call-permission and avatar settings, in the "user_session" preference file through SPUtil. The
 * id, signature and sex getters read the in-memory copy first. When it is empty, they reload all
 * three from storage through initSession before returning the stored value or an empty string.
 * Setters change only memory; saveSession must be called to write them, and it writes nothing
 * unless both id and signature are present.
 */
package com.mm.michat.login.entity;

import android.text.TextUtils;

import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.utils.SPUtil;
import com.mm.michat.utils.StringUtil;

public class UserSession {

    private static PersonalInfo personalInfo = new PersonalInfo();
    /**
     * One store shared by every method except the password ones, which each open their own SPUtil
     * on the same "user_session" name.
     */
    static SPUtil spUtil = new SPUtil("user_session");

    public static PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public static String getUserid() {
        String userid;
        if (!StringUtil.isEmpty(personalInfo.userid)) {
            userid = personalInfo.userid;
        } else {
            // Reloads usersig and sex as well as userid into memory, so a single miss refreshes
            // the whole session.
            initSession();
            userid = spUtil.getString("userid");
            // A null or empty stored value becomes "", so callers never receive null.
            if (TextUtils.isEmpty(userid))
                userid = "";
        }
        return userid;
    }

    public static String getUsersig() {
        String usersig;
        if (!StringUtil.isEmpty(personalInfo.usersig)) {
            usersig = personalInfo.usersig;
        } else {
            initSession();
            usersig = spUtil.getString("usersig");
            if (TextUtils.isEmpty(usersig))
                usersig = "";
        }
        return usersig;
    }


    public static String getUserSex() {
        String sex;
        if (!StringUtil.isEmpty(personalInfo.sex)) {
            sex = personalInfo.sex;
        } else {
            initSession();
            sex = spUtil.getString("sex");
            if (TextUtils.isEmpty(sex))
                sex = "";
        }
        return sex;
    }

    public static String getPassword() {
        SPUtil spUtil = new SPUtil("user_session");
        String pwd = spUtil.getString("password");
        if (TextUtils.isEmpty(pwd)) {
            pwd =  "";
        }
        return pwd;
    }

    public static void setUsersig(String usersig) {
        personalInfo.usersig = usersig;
    }

    public static void setUserid(String userid) {
        personalInfo.userid = userid;
    }


    public static void setUserSex(String sex) {
        personalInfo.sex = sex;
    }

    /**
     * Skips the write entirely when id or signature is empty, so a half-filled session cannot
     * overwrite stored values; sex is written without that check.
     */
    public static void saveSession() {
        if (TextUtils.isEmpty(personalInfo.userid) || TextUtils.isEmpty(personalInfo.usersig))
            return;
        spUtil.put("userid", personalInfo.userid);
        spUtil.put("usersig", personalInfo.usersig);
        spUtil.put("sex", personalInfo.sex);
    }

    /**
     * Overwrites all three in-memory fields with stored values, discarding anything set but not
     * yet saved.
     */
    public static void initSession() {
        personalInfo.userid = spUtil.getString("userid");
        personalInfo.usersig = spUtil.getString("usersig");
        personalInfo.sex = spUtil.getString("sex");
    }

    public static void savePassword(String psw){
         SPUtil spUtil = new SPUtil("user_session");
        spUtil.put("password", psw);
    }


    public static void saveVideoPrice(String videoPrice){
        spUtil.put("videoPrice", videoPrice);
    }


    public static String  getVideoPrice(){
        String price = spUtil.getString("videoPrice");
        if (TextUtils.isEmpty(price)){
            price = "";
        }
        return price;
    }

    public static void saveSoundPrice(String soundPrice){
        spUtil.put("soundPrice", soundPrice);
    }

    public static String  getSoundPrice(){
        String price = spUtil.getString("soundPrice");
        if (TextUtils.isEmpty(price)){
            price = "";
        }
        return price;
    }

    public static void savePriceDesc(String pricedesc){
        spUtil.put("priceDesc", pricedesc);
    }

    public static String getPriceDesc(){
        String priceDesc = spUtil.getString("priceDesc");
        if (TextUtils.isEmpty(priceDesc)){
            // Unlike the other getters, an empty price description falls back to a default unit
            // label instead of "".
            priceDesc = "约币/分钟";
        }
        return priceDesc;
    }

    public static String getCanVoice(){
        // Passes "1" to SPUtil as the fallback, so callers see "1" unless saveCanVoice has stored
        // another value.
        String canVoice = spUtil.getString("canvoice","1");
        if (TextUtils.isEmpty(canVoice)){
            canVoice = "";
        }
        return canVoice;
    }

    public static String getCanVideo(){
        String canVideo = spUtil.getString("canvideo","1");
        if (TextUtils.isEmpty(canVideo)){
            canVideo = "";
        }
        return canVideo;
    }

    public static void saveCanVideo(String canVideo){
        spUtil.put("canvideo",canVideo);
    }


    public static void saveCanVoice(String canVoice){
        spUtil.put("canvoice",canVoice);
    }

    public static String getSelfHeadpho(){
        String headpho = spUtil.getString("headpho");
        if (TextUtils.isEmpty(headpho)){
            headpho = "";
        }
        return headpho;
    }


    public static void saveSelfHeadpho(String headpho){
        spUtil.put("headpho",headpho);
    }



}
