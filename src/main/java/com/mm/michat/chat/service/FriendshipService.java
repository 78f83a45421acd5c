/*
 * Wraps the friend-relation HTTP calls. Every request goes through the private post helpers: they
 * add the common parameters and the name/value pairs, send a form POST, and sort the reply by
 * parseResponseResult into onSuccess with the raw body or onFail with errno and content.
 * getDenialList and loadGuardDetail wrap that raw body and parse their own data out of it before
 * reaching the caller's callback.
 */
package com.mm.michat.chat.service;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.mm.framework.http.OkHttpUtils;
import com.mm.framework.http.builder.PostFormBuilder;
import com.mm.framework.http.callback.StringCallback;
import com.mm.framework.klog.KLog;
import com.mm.michat.common.api.HttpApi;
import com.mm.michat.common.base.BaseHttpService;
import com.mm.michat.common.base.ResponseResult;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.home.entity.GuardDetailInfo;
import com.mm.michat.personal.entity.AllListInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The relations between the session's user and another one: follow, blacklist, report, memo
 * name, friendship. Each call hands the server's reply body to onSuccess, or its errno and
 * content to onFail.
 */
public class FriendshipService extends BaseHttpService {

    public void followUser(String userid, ReqCallback<String> callback) {
        post(HttpApi.Friend.FOLLOW_USER, callback, "userid", userid);
    }

    public void cancelFollowUser(String userid, ReqCallback<String> callback) {
        post(HttpApi.Friend.CANCEL_FOLLOW_USER, callback, "userid", userid);
    }

    public void denialUser(String userid, ReqCallback<String> callback) {
        post(HttpApi.Friend.DENIAL_USER, callback, "userid", userid);
    }

    public void revertDenial(String userid, ReqCallback<String> callback) {
        post(HttpApi.Friend.REVERT_DENIAL, callback, "userid", userid);
    }

    /** My blacklist (get_denial_list); data is the list of users. */
    public void getDenialList(final ReqCallback<List<AllListInfo>> callback) {
        post(HttpApi.Friend.GET_DENIAL_LIST, new ReqCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The data part is parsed as a JSON array. A null result, such as when the reply
                // has no data, becomes an empty list so callers never receive null.
                List<AllListInfo> list = gson.fromJson(parseResponseResult(response).getJsonData(), new TypeToken<List<AllListInfo>>() {
                }.getType());
                callback.onSuccess(list == null ? new ArrayList<AllListInfo>() : list);
            }

            @Override
            public void onFail(int errno, String msg) {
                callback.onFail(errno, msg);
            }
        });
    }

    /** Reports a user; pho, a picture for the report, may be null. */
    public void accusationUser(String userid, String type, String content, File pho, ReqCallback<String> callback) {
        // Builds the request with a file part named attachment and no explicit file name, then
        // hands it to the builder overload of post so the form fields are added the same way as
        // elsewhere.
        post(addCommonParams(OkHttpUtils.post(), HttpApi.Friend.ACCUSATION_USER).addFile("attachment", null, pho),
                callback, "userid", userid, "type", type, "content", content);
    }

    /** Reports one piece of a user's data (type "2" = a trend, dataid its id). */
    public void accusationData(String userid, String type, String dataid, ReqCallback<String> callback) {
        post(HttpApi.Friend.ACCUSATION_DATA, callback, "userid", userid, "type", type, "dataid", dataid);
    }

    public void setMemoName(String userid, String memoname, ReqCallback<String> callback) {
        post(HttpApi.Friend.SET_USER_MEMO_NAME, callback, "userid", userid, "memoname", memoname);
    }

    public void relieveFriendly(String userid, ReqCallback<String> callback) {
        post(HttpApi.Friend.RELIEVE_USER_FRIENDLY, callback, "userid", userid);
    }

    /** The gifts a user has received (get_gift_byuser); data is the gift list. */
    public void getGiftsByUser(String userid, ReqCallback<String> callback) {
        post(HttpApi.Gift.GET_GIFT_BYUSER, callback, "userid", userid);
    }

    /** A user's guard, as the guardinfo part of the user's profile; null when nobody guards them. */
    public void loadGuardDetail(String mode, final String userid, String type, String extra, final ReqCallback<GuardDetailInfo> callback) {
        // Fetches the full user info and keeps only its guardinfo object.
        post(HttpApi.User.GET_USERINFO, new ReqCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JsonElement data = parseResponseResult(response).getJsonData();
                // When data is missing or not an object, or guardinfo is absent or JSON null, the
                // callback gets null rather than an empty object.
                JsonElement guard = data != null && data.isJsonObject() ? data.getAsJsonObject().get("guardinfo") : null;
                GuardDetailInfo info = guard == null || guard.isJsonNull() ? null : gson.fromJson(guard, GuardDetailInfo.class);
                if (info != null) {
                    // The requested userid is stamped onto the result so the caller knows whose
                    // guard this is.
                    info.userid = userid;
                }
                callback.onSuccess(info);
            }

            @Override
            public void onFail(int errno, String msg) {
                callback.onFail(errno, msg);
            }
        }, "userid", userid);
    }

    private void post(String url, final ReqCallback<String> callback, String... params) {
        post(addCommonParams(OkHttpUtils.post(), url), callback, params);
    }

    private void post(PostFormBuilder builder, final ReqCallback<String> callback, String... params) {
        // Parameters come in name/value pairs. A trailing name without a value is dropped, and a
        // null value is sent as an empty string, e.g. ("userid", null) sends userid="".
        for (int i = 0; i + 1 < params.length; i += 2) {
            builder.addParams(params[i], params[i + 1] == null ? "" : params[i + 1]);
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long id) {
                KLog.w("exception=" + e.toString());
                // Transport errors report errno -1 with the exception text, so a caller can tell
                // them apart from server errnos.
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id) {
                ResponseResult responseResult = parseResponseResult(response);
                if (responseResult.isSuccess()) {
                    // On success the whole body goes to the callback, not just its data part.
                    callback.onSuccess(response);
                } else {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }
}
