/*
 * Caches other users' profile data locally, as one JSON string per user id in the OtherUserModel
 * table, using DBFlow queries. Every read goes through queryOtherUserInfo, and Gson then parses
 * the stored JSON into an OtherUserInfoReqParam. Writes either insert a new row or update the
 * existing one. Only getOtherUserInfo reaches the network, and only on a cache miss. Exceptions
 * are caught inside each method, so callers see null, false or no change instead of a throw.
 */
package com.mm.michat.db;

import android.util.Log;

import com.google.gson.Gson;
import com.mm.framework.klog.KLog;
import com.mm.michat.chat.model.OtherUserModel;
import com.mm.michat.chat.model.OtherUserModel_Table;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.utils.JsonParse;
import com.mm.michat.utils.StringUtil;
import com.raizlabs.android.dbflow.sql.language.Select;

public class OtherUserInfoDB {

    private static String TAG = OtherUserInfoDB.class.getSimpleName();

    /**
     * Works as an upsert: it first queries by userid, saves a new row when none exists, and
     * otherwise builds a fresh model with the same userid and json and calls update() on that
     * model rather than on the queried one.
     */
    public static void saveOtherUserInfo(String userId, String json) {
        try {
            OtherUserModel model = queryOtherUserInfo(userId);

            if (model == null) {
                OtherUserModel newModel = new OtherUserModel();
                newModel.userid = userId;
                newModel.json = json;
                newModel.save();
            } else {
                OtherUserModel otherUserModel = new OtherUserModel();
                otherUserModel.userid = userId;
                otherUserModel.json = json;
                otherUserModel.update();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "saveOtherUserInfo error");
        }
    }

    /**
     * Returns null in three cases: the id is empty by StringUtil.isEmpty, querySingle finds no row
     * with that userid, or the query throws.
     */
    public static OtherUserModel queryOtherUserInfo(String userId) {
        OtherUserModel model = null;
        try {
            if (StringUtil.isEmpty(userId)) {
                return model;
            }
            model = new Select().from(OtherUserModel.class).where(OtherUserModel_Table.userid.eq(userId)).querySingle();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "queryOtherUserInfo error");
        }
        return model;
    }

    /**
     * 获取用户信息的
     */
    public static OtherUserInfoReqParam getOtherInfo(String userId) {
        // Reads from the cache only. It returns null for a null or empty id or a missing row. If
        // Gson fails to parse, the exception is swallowed and null is returned.
        OtherUserInfoReqParam otherUserInfoReqParam = null;

        if (userId == null) {
            return null;
        }

        if (userId.equals("")) {
            return null;
        }

        try {
            OtherUserModel otherUserModel = queryOtherUserInfo(userId);
            if (otherUserModel != null) {
                Gson gson = new Gson();
                otherUserInfoReqParam = gson.fromJson(otherUserModel.json, OtherUserInfoReqParam.class);
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return otherUserInfoReqParam;
    }

    /**
     * 获取用户信息的
     */
    public static OtherUserInfoReqParam getOtherUserInfo(String userId) {
        // Does the same cache read as getOtherInfo, but a miss does not give null.
        OtherUserInfoReqParam otherUserInfoReqParam = null;

        if (StringUtil.isEmpty(userId)) return otherUserInfoReqParam;

        try {
            OtherUserModel otherUserModel = queryOtherUserInfo(userId);
            if (otherUserModel != null) {
                Gson gson = new Gson();
                otherUserInfoReqParam = gson.fromJson(otherUserModel.json, OtherUserInfoReqParam.class);
            } else {
                // On a miss it builds a request with the user id and all four header flags set to
                // "Y", starts UserService.getUserinfo with it, and returns that request object at
                // once without waiting for the reply.
                otherUserInfoReqParam = new OtherUserInfoReqParam();
                otherUserInfoReqParam.userid = userId;
                otherUserInfoReqParam.getphotoheader = "Y";
                otherUserInfoReqParam.gettrendheader = "Y";
                otherUserInfoReqParam.gethonorheader = "Y";
                otherUserInfoReqParam.getgiftheader = "Y";

                UserService userService = new UserService();

                // Nothing in this method stores the response, and onFail only logs the error text
                // together with the user id.
                userService.getUserinfo(otherUserInfoReqParam, new ReqCallback<OtherUserInfoReqParam>() {
                    @Override
                    public void onSuccess(OtherUserInfoReqParam data) {
                    }

                    @Override
                    public void onFail(int errorNo, String errorInfo) {
                        KLog.d(errorInfo + " userId = " + userId);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one thrown while starting the request, turns the result
            // into null even if a request object was already built.
            otherUserInfoReqParam = null;
        }
        return otherUserInfoReqParam;
    }

    /**
     * 获取用户信息的 昵称
     */
    public static String getOtherInfoNickname(String userId) {
        // Returns only the cached nickname. It gives null for an empty id or a missing row, and
        // also when parsing throws, because the catch leaves nikname unset.
        String nikname = null;
        OtherUserInfoReqParam otherUserInfoReqParam = null;
        if (StringUtil.isEmpty(userId)) return nikname;
        try {
            OtherUserModel otherUserModel = queryOtherUserInfo(userId);
            if (otherUserModel != null) {
                Gson gson = new Gson();
                otherUserInfoReqParam = gson.fromJson(otherUserModel.json, OtherUserInfoReqParam.class);
                nikname = otherUserInfoReqParam.nickname;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return nikname;
    }


    /**
     * 更新其他用户关注标记
     */
    public static void updateOtherUserInfoReqParamIsfollow(String userId, String updateFlag) {

        // Changes only the isfollow field inside the cached JSON. It does nothing for a null or
        // empty id or when no row is cached, so an uncached user never gets a follow flag this
        // way.
        if (userId == null) {
            return;
        }

        if (userId.equals("")) {
            return;
        }

        try {
            OtherUserModel otherUserModel = queryOtherUserInfo(userId);

            if (otherUserModel != null) {

                Gson gson = new Gson();
                OtherUserInfoReqParam otherUserInfoReqParam = gson.fromJson(otherUserModel.json, OtherUserInfoReqParam.class);

                Log.i(TAG, "before data = " + otherUserInfoReqParam.toString());
                otherUserInfoReqParam.isfollow = updateFlag;

                // The queried model itself is changed and updated. The object is serialised back
                // with JsonParse rather than Gson, so every other field is rewritten from the
                // parsed object.
                otherUserModel.userid = userId;
                otherUserModel.json = JsonParse.beanToJSONString(otherUserInfoReqParam);
                Log.i(TAG, "after data = " + otherUserInfoReqParam.toString());

                otherUserModel.update();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the cached isfollow equals exactly "Y", which is case-sensitive. For
     * example "y", "N", a missing row, or a null isfollow all give false. The null case gives
     * false because the equals call throws inside the try.
     */
    public static boolean isFollowFriend(String userid) {
        boolean follow = false;
        try {
            OtherUserModel otherUserModel = queryOtherUserInfo(userid);

            if (otherUserModel != null) {

                Gson gson = new Gson();
                OtherUserInfoReqParam otherUserInfoReqParam = gson.fromJson(otherUserModel.json, OtherUserInfoReqParam.class);
                if (otherUserInfoReqParam.isfollow.equals("Y")) {
                    follow = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return follow;
    }
}
