/*
 * Wraps the user, photo, trend, visitor, call-check and push-token endpoints as asynchronous POST
 * requests whose results come back through a ReqCallback. Each method builds a form request with
 * addFirstParams or addCommonParams plus its own fields, executes it with a StringCallback, and in
 * onResponse hands the body to parseResponseResult. A success flag, and for typed results a
 * non-null data element, leads to onSuccess with the raw body, the server content or a Gson-mapped
 * model; otherwise onFail gets the server errno and content or the body. Transport errors reach
 * onFail with -1 or -2 and the exception text. Several success paths also write to local stores
 * (UserSession, SPUtil preferences, OtherUserInfoDB, MyUserInfoForSelfModel records) before or
 * after notifying the caller, and that order decides what the callback sees.
 */
package com.mm.michat.personal.service;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mm.framework.http.OkHttpUtils;
import com.mm.framework.http.callback.StringCallback;
import com.mm.framework.klog.KLog;
import com.mm.michat.call.entity.SendCallCustomParam;
import com.mm.michat.common.api.HttpApi;
import com.mm.michat.common.base.BaseHttpService;
import com.mm.michat.common.base.ResponseResult;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.db.OtherUserInfoDB;
import com.mm.michat.home.entity.FriendInfo;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.AddPhotoCallbackBean;
import com.mm.michat.personal.entity.AddTrendCallbackBean;
import com.mm.michat.personal.entity.AllListInfo;
import com.mm.michat.personal.entity.InterfaceVisitBean;
import com.mm.michat.personal.entity.UserConfigInfo;
import com.mm.michat.personal.model.AccessListReqParam;
import com.mm.michat.personal.model.EquipmentInfo;
import com.mm.michat.personal.model.MyUserInfoForSelfModel;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.personal.model.PhotoModel;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.utils.DeviceUtil;
import com.mm.michat.utils.EncodeUtil;
import com.mm.michat.utils.FileUtil;
import com.mm.michat.utils.PhoneUtil;
import com.mm.michat.utils.SPUtil;
import com.mm.michat.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 用户模块接口封装
 */
public class UserService extends BaseHttpService
{
    private static final String TAG = UserService.class.getSimpleName();

    /**
     * Registers an account from the device identifiers, sex and password carried in info. This
     * request and getUserid start from addFirstParams, while every other method here starts from
     * addCommonParams. On success the callback gets a new PersonalInfo mapped from the data
     * element, not the info object that was passed in.
     */
    public void userRegister(final PersonalInfo info,final ReqCallback<PersonalInfo> callback)
    {
        addFirstParams(OkHttpUtils.post(), HttpApi.User.USER_REGISTER).addParams("udid", info.udid)
                .addParams("imei", info.imei)
                .addParams("mac", info.mac)
                .addParams("imsi", info.imsi)
                .addParams("sex", info.sex)
                .addParams("pwd", info.pwd)
                .build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, long id)
            {
                KLog.w("exception=" + e.toString());
                // Transport failures use -1 as the error code, so callers can tell them from
                // server errnos.
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id)
            {
                KLog.w("response=" + response);
                // parseResponseResult turns the body into a ResponseResult exposing a success
                // flag, errno, content, the data element and the whole JSON response; every
                // handler in this class starts from it.
                ResponseResult responseResult = UserService.parseResponseResult(response);
                // The try also wraps callback.onSuccess, so an exception thrown by the caller's
                // own success code lands in the catch below, and the caller then gets onFail after
                // onSuccess.
                try
                {
                    // Success alone is not enough: without a data element there is nothing to map,
                    // so that case is reported through onFail with the server errno and content.
                    if (responseResult.isSuccess() && responseResult.getJsonData() != null)
                    {
                        PersonalInfo model = gson.fromJson(responseResult.getJsonData(), PersonalInfo.class);
                        callback.onSuccess(model);
                    }
                    else
                    {
                        callback.onFail(responseResult.getErrno(), responseResult.getContent());
                    }
                }
                catch (Exception e)
                {

                    e.printStackTrace();
                    // A Gson mapping error is reported with the server's errno and content, so the
                    // caller cannot tell it from a refused request.
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * Collects the device identifiers, fills any gap so that each form field has a string value,
     * and asks the server for the account tied to this device; the result is an EquipmentInfo
     * mapped from data.
     */
    public void getUserid(final ReqCallback<EquipmentInfo> callback)
    {
        // Each identifier can come back empty; the steps below fall back only for udid, and the
        // other three are simply sent as empty strings.
        String udid = DeviceUtil.getAndroidID();
        String imei = PhoneUtil.getIMEI();
        String mac = DeviceUtil.getMacAddress();
        String imsi = PhoneUtil.getIMSI();


        // With no Android ID the udid is taken, in order, from the value FileUtil.readFileBySD
        // returns, then from the "UDID" key of the "systemsetting" preferences, and only if both
        // are empty is a new one generated.
        if(StringUtil.isEmpty(udid))
        {
            SPUtil spUtil = new SPUtil("systemsetting");
            String FileUdid = "";
            if(StringUtil.isEmpty(FileUtil.readFileBySD()))
            {
                if(StringUtil.isEmpty(spUtil.getString("UDID")))
                {
                    // A new udid is a fixed prefix plus 12 random characters; it is written to
                    // both the SD file and the preferences so that later calls find it in the
                    // first or second step instead of generating another.
                    FileUdid  = "8B8B8B8B-8B8B-8B8B-8B8B-"+ StringUtil.getStringRandom(12);
                    FileUtil.writeFileToSD(FileUdid);
                    new SPUtil("systemsetting").put("UDID",FileUdid);
                }
                else
                {
                    FileUdid = spUtil.getString("UDID");
                }
            }
            else
            {
                // The SD value is read a second time here instead of reusing the result of the
                // emptiness check above.
                FileUdid = FileUtil.readFileBySD();
            }

            // From here on udid is non-empty in every branch, because each path above assigns a
            // stored or freshly generated value.
            udid = FileUdid;

        }

        // Empty or missing imei, mac and imsi are normalised to "" so that addParams always
        // receives a string.
        if(StringUtil.isEmpty(imei))
        {
            imei = "";
        }

        if(StringUtil.isEmpty(mac))
        {
            mac = "";
        }

        if(StringUtil.isEmpty(imsi))
        {
            imsi = "";
        }

        addFirstParams(OkHttpUtils.post(), HttpApi.User.GET_USERID).addParams("udid", udid)
                .addParams("imei", imei)
                .addParams("mac", mac)
                .addParams("imsi", imsi)

                .build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, long id)
            {
                KLog.w("exception=" + e.toString());
                // This request reports transport failures as -2, while most other methods in this
                // class use -1.
                callback.onFail(-2, e.toString());
            }

            @Override
            public void onResponse(String response, long id)
            {
                KLog.w("response=" + response);
                ResponseResult responseResult = UserService.parseResponseResult(response);

                // Both success and a non-null data element are required; anything else reaches
                // onFail with the server errno and content.
                if (responseResult.isSuccess() && responseResult.getJsonData() != null)
                {
                    EquipmentInfo model = new EquipmentInfo();
                    // The EquipmentInfo made on the previous line is replaced at once by the Gson
                    // result.
                    model = gson.fromJson(responseResult.getJsonData(), EquipmentInfo.class);
                    callback.onSuccess(model);
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * Sends usernum to the destroy endpoint; on success the callback gets the raw response body
     * rather than a parsed model.
     */
    public void DestoryUserid(String usernum,final ReqCallback<String> callback)
    {
        addCommonParams(OkHttpUtils.post(), HttpApi.User.DESTROY_USERID).addParams("usernum", usernum).build().execute(new StringCallback()

        {
            @Override
            public void onError(Call call, Exception e, long l) {

                // Only the request id is logged on a transport error; the exception text goes to
                // the callback.
                KLog.d(l);
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String s, long l) {

                KLog.d(s);
                ResponseResult responseResult = UserService.parseResponseResult(s);
                if (responseResult.isSuccess())
                {
                    callback.onSuccess(s);
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * Binds the account to an external login using the given type, token, openid and nickname, and
     * adds the device's Android ID as udid.
     */
    public void bindUser(String userid,String type,String token,String openid,String nickname,final ReqCallback<String> callback)
    {
        addCommonParams(OkHttpUtils.post(), HttpApi.User.BIND_USER_USERID).addParams("userid",userid)
                .addParams("type",type)
                .addParams("token",token)
                .addParams("openid",openid)
                .addParams("nickname",nickname)
                .addParams("udid", DeviceUtil.getAndroidID())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long l) {

                callback.onFail(-1,e.toString());
            }

            // The body is not parsed here, so a response the server marks as failed still arrives
            // through onSuccess, and the caller has to inspect the returned string itself.
            @Override
            public void onResponse(String s, long l) {
                callback.onSuccess(s);

            }
        });
    }

    /**
     * Requests a fresh usersig for userid and hands back just that string, not the whole response.
     */
    public void getNewUserSig(String userid,final ReqCallback<String> callback)
    {
        addCommonParams(OkHttpUtils.post(), HttpApi.User.GET_NEWUSERSIG).addParams("userid",userid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long l) {

                // Transport failures here use -2, like getUserid.
                callback.onFail(-2,e.toString());
            }

            @Override
            public void onResponse(String s, long l) {

                ResponseResult responseResult = UserService.parseResponseResult(s);
                if (responseResult.isSuccess()) {
                    // A successful response must carry data as a JSON object with a usersig field,
                    // because this lookup has no null check or catch around it.
                    String usersig = responseResult.getJsonData().getAsJsonObject().get("usersig").getAsString();
                    callback.onSuccess(usersig);
                } else {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }

            }
        });
    }

    /**
     * 设置视频聊天参数
     * @param canvideo
     * @param callback
     */
    public void setCanvideo(final String canvideo, final ReqCallback<String> callback)
    {
        // Posts only canvideo to the shared SET_USERINFO endpoint, so the server receives one
        // field and the other profile settings are left out of this request.
        addCommonParams(OkHttpUtils.post(), HttpApi.User.SET_USERINFO).addParams("canvideo", canvideo).build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, long id)
            {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id)
            {
                KLog.w("response=" + response);
                ResponseResult responseResult = UserService.parseResponseResult(response);

                if (responseResult.isSuccess())
                {
                    // onSuccess runs before the value is cached, so code in the callback that
                    // reads UserSession still sees the previous canvideo value.
                    callback.onSuccess(response);
                    // 缓存 网络设置值
                    UserSession.saveCanVideo(canvideo);
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * 设置语音聊天参数
     * @param canvoice
     * @param callback
     */
    public void setCanvoice(final String canvoice, final ReqCallback<String> callback)
    {
        // Same flow as setCanvideo but for canvoice; both share the SET_USERINFO endpoint and the
        // callback-then-cache order.
        addCommonParams(OkHttpUtils.post(), HttpApi.User.SET_USERINFO).addParams("canvoice", canvoice).build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, long id)
            {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id)
            {
                KLog.w("response=" + response);
                ResponseResult responseResult = UserService.parseResponseResult(response);

                if (responseResult.isSuccess())
                {
                    // onSuccess runs before the value is cached, so code in the callback that
                    // reads UserSession still sees the previous canvoice value.
                    callback.onSuccess(response);
                    // 缓存 网络设置值
                    UserSession.saveCanVoice(canvoice);
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * 修改个人设置
     * @param info
     * @param callback
     */
    public void setUserinfo(final PersonalInfo info,final ReqCallback<String> callback)
    {
        // Posts every editable profile field from info in one request. Some form keys differ from
        // the field names (memoText goes as memotext, memoSound as memosound, checkHeadpho as
        // checkheadpho). Unlike setCanvideo and setCanvoice, nothing is cached locally, so
        // UserSession keeps its old canvideo and canvoice after this call.
        addCommonParams(OkHttpUtils.post(), HttpApi.User.SET_USERINFO).addParams("nickname", info.nickname)
                .addParams("birthday", info.birthday)
                .addParams("memotext", info.memoText)
                .addParams("memosound", info.memoSound)
                .addParams("memomemotime", info.memomemotime)
                .addParams("area", info.area)
                .addParams("work", info.work)
                .addParams("height", info.height)
                .addParams("interest", info.interest)
                .addParams("wc", info.wc)
                .addParams("headpho", info.headpho)
                .addParams("midleheadpho", info.midleheadpho)
                .addParams("smallheadpho", info.smallheadpho)
                .addParams("videourl", info.videourl)
                .addParams("checkheadpho", info.checkHeadpho)
                .addParams("checkvideourl", info.checkvideourl)
                .addParams("soundprice", info.soundprice)
                .addParams("videoprice", info.videoprice)
                .addParams("canvideo", info.canvideo)
                .addParams("canvoice", info.canvoice)
                .addParams("canxxoo", info.canxxoo)
                .addParams("married", info.married)
                .build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, long id)
            {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id)
            {
                KLog.w("response=" + response);
                ResponseResult responseResult = UserService.parseResponseResult(response);

                // On success the callback receives the raw body; the caller must refresh any
                // profile data it shows itself.
                if (responseResult.isSuccess())
                {
                    callback.onSuccess(response);
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * 设置语音签名
     * @param url
     * @param second
     * @param callback
     */
    public void setUserinfo(String url, String second, final ReqCallback<String> callback)
    {
        // Overload that updates only the voice signature: url goes as memosound and second as
        // memomemotime, the same keys the full setUserinfo uses.
        addCommonParams(OkHttpUtils.post(), HttpApi.User.SET_USERINFO).addParams("memosound", url)
                .addParams("memomemotime", second)
                .build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, long id)
            {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id)
            {
                KLog.w("response=" + response);
                ResponseResult responseResult = UserService.parseResponseResult(response);

                if (responseResult.isSuccess())
                {
                    callback.onSuccess(response);
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * 修改图片头像
     * @param headpho
     * @param smallheadpho
     * @param midleheadpho
     * @param callback
     */
    public void setUserHeadpho(String headpho, String smallheadpho, String midleheadpho, final ReqCallback<String> callback)
    {
        // Updates the three picture-avatar sizes together. The signature takes smallheadpho before
        // midleheadpho, so callers must pass the small URL second and the middle URL third.
        addCommonParams(OkHttpUtils.post(), HttpApi.User.SET_USERINFO).addParams("headpho", headpho)
                .addParams("midleheadpho", midleheadpho)
                .addParams("smallheadpho", smallheadpho)
                .build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, long id)
            {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id)
            {
                KLog.w("response=" + response);
                ResponseResult responseResult = UserService.parseResponseResult(response);

                if (responseResult.isSuccess())
                {
                    callback.onSuccess(response);
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * 修改视频头像
     * @param headpho
     * @param smallheadpho
     * @param videoUrl
     * @param callback
     */
    public void setUserVideoHeadpho(String headpho, String smallheadpho, String videoUrl, final ReqCallback<String> callback)
    {
        // Updates a video avatar: the picture and small picture plus videourl; the middle-size
        // field is not sent here, unlike setUserHeadpho.
        addCommonParams(OkHttpUtils.post(), HttpApi.User.SET_USERINFO).addParams("headpho", headpho)
                .addParams("smallheadpho", smallheadpho)
                .addParams("videourl", videoUrl)
                .build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, long id)
            {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id)
            {
                KLog.w("response=" + response);
                ResponseResult responseResult = UserService.parseResponseResult(response);

                if (responseResult.isSuccess())
                {
                    callback.onSuccess(response);
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * Sets the friendly value toward userid and returns the FriendInfo the server reports.
     */
    public void setUserFriendly(String userid, String friendly, final ReqCallback<FriendInfo> callback)
    {
        addCommonParams(OkHttpUtils.post(), HttpApi.User.SET_USER_FRIENDLY)
                .addParams("userid", userid)
                .addParams("friendly", friendly)
                .build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, long id)
            {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id)
            {
                KLog.w("response=" + response);
                ResponseResult responseResult = UserService.parseResponseResult(response);

                if (responseResult.isSuccess())
                {
                    FriendInfo friendInfo = new FriendInfo();
                    // A successful reply with no data, or with JSON null as data, produces
                    // onSuccess(null), so the callback must accept a null FriendInfo.
                    if(responseResult.getJsonData() != null && !responseResult.getJsonData().isJsonNull())
                    {
                        friendInfo = gson.fromJson(responseResult.getJsonData().getAsJsonObject(), FriendInfo.class);
                    }
                    else
                    {
                        callback.onSuccess(null);
                        return;
                    }

                    // Reached only when data was mapped; the early return above keeps onSuccess
                    // from being called twice.
                    callback.onSuccess(friendInfo);
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * 获取自己的用户信息
     * @param info
     * @param callback
     */
    public void getUserinfoByself(final PersonalInfo info,final ReqCallback<PersonalInfo> callback)
    {
        // Fetches the logged-in user's own profile; no extra form fields are added beyond the
        // common ones.
        addCommonParams(OkHttpUtils.post(), HttpApi.User.GET_USERINFO_BYSELF)

                .build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, long id)
            {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id)
            {
                KLog.w("response=" + response);
                ResponseResult responseResult = UserService.parseResponseResult(response);
                try
                {
                    // The try covers mapping, the preference writes and the callback, so a failure
                    // in any of them reaches onFail with the server errno and content.
                    if (responseResult.isSuccess() && responseResult.getJsonData() != null)
                    {
                        PersonalInfo model = gson.fromJson(responseResult.getJsonData(), PersonalInfo.class);

                        // Copies the fields that describe this user into a SendCallCustomParam so
                        // a ready-made JSON string for outgoing calls can be cached.
                        SendCallCustomParam userCallParam = new SendCallCustomParam();
                        userCallParam.headpho = model.headpho;
                        userCallParam.charmvalue = model.charmvalue;
                        userCallParam.nickname = model.nickname;
                        userCallParam.plutevalue = model.plutevalue;
                        userCallParam.sex = model.sex;
                        userCallParam.userid = model.userid;

                        // calljson is produced before sendcallinfo is assigned, so the cached JSON
                        // holds the six copied fields and not a copy of itself.
                        String calljson = gson.toJson(userCallParam);
                        userCallParam.sendcallinfo = calljson;

                        // Both the raw response and the call JSON go to the "michat_systemsetting"
                        // preferences; the first is keyed by the endpoint constant, which lets
                        // readers find it by that name.
                        new SPUtil("michat_systemsetting").put(HttpApi.User.GET_USERINFO_BYSELF, response);
                        new SPUtil("michat_systemsetting").put("userinfobysendcall", calljson);

                        /***
                         * 将云服务器获取回来的用户视频语音道具再次缓存
                         */
                        UserSession.saveCanVideo(model.canvideo);
                        // The server's canvideo and canvoice overwrite the values in UserSession,
                        // so the server stays the source of these settings after each profile
                        // fetch.
                        UserSession.saveCanVoice(model.canvoice);

                        // Here the callback runs after all caching, the reverse of setCanvideo and
                        // setCanvoice, so code in onSuccess already sees the refreshed UserSession
                        // and preferences.
                        callback.onSuccess(model);

                    }
                    else
                    {
                        callback.onFail(responseResult.getErrno(), responseResult.getContent());
                    }
                }
                catch (Exception e)
                {

                    e.printStackTrace();
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * 获取他人信息
     * @param params
     * @param callback
     */
    public void getUserinfo(final OtherUserInfoReqParam params,final ReqCallback<OtherUserInfoReqParam> callback)
    {
        // Fetches another user's profile by userid; the get* flags from params are passed through
        // to the server unchanged.
        addCommonParams(OkHttpUtils.post(), HttpApi.User.GET_USERINFO)
                .addParams("userid", params.userid)
                .addParams("getfriendly", params.getfriendly)
                .addParams("getphotoheader", params.getphotoheader)
                .addParams("gettrendheader", params.gettrendheader)
                .addParams("gethonorheader", params.gethonorheader)
                .addParams("getgiftheader", params.getgiftheader)
                .build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, long id)
            {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id)
            {
                KLog.w("response=" + response);
                ResponseResult responseResult = UserService.parseResponseResult(response);

                if (responseResult.isSuccess() && responseResult.getJsonData() != null)
                {
                    OtherUserInfoReqParam model = new OtherUserInfoReqParam();
                    // The OtherUserInfoReqParam created on the previous line is replaced by the
                    // Gson result; params itself is not modified.
                    model = gson.fromJson(responseResult.getJsonData(), OtherUserInfoReqParam.class);

                    /**
                     * 缓存他人信息
                     */
                    OtherUserInfoDB.saveOtherUserInfo(model.userid,responseResult.getJsonData().toString());
                    // The raw data JSON is cached under the userid the server returned, and only
                    // then is the callback run.
                    callback.onSuccess(model);
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * 通过usernum获取他人信息
     * @param params
     * @param callback
     */
    public void getUserinfoByUserNum(final OtherUserInfoReqParam params,final ReqCallback<OtherUserInfoReqParam> callback)
    {
        // Same endpoint as getUserinfo but keyed by usernum, and getfriendly is not sent.
        addCommonParams(OkHttpUtils.post(), HttpApi.User.GET_USERINFO)
                .addParams("usernum", params.usernum)
                .addParams("getphotoheader", params.getphotoheader)
                .addParams("gettrendheader", params.gettrendheader)
                .addParams("gethonorheader", params.gethonorheader)
                .addParams("getgiftheader", params.getgiftheader)
                .build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, long id)
            {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id)
            {
                KLog.w("response=" + response);
                ResponseResult responseResult = UserService.parseResponseResult(response);

                if (responseResult.isSuccess() && responseResult.getJsonData() != null)
                {
                    OtherUserInfoReqParam model = new OtherUserInfoReqParam();
                    model = gson.fromJson(responseResult.getJsonData(), OtherUserInfoReqParam.class);

                    /**
                     * 缓存他人信息
                     */
                    OtherUserInfoDB.saveOtherUserInfo(model.userid,responseResult.getJsonData().toString());
                    // The cache key is still the userid taken from the response, so a profile
                    // fetched by usernum can later be found by userid.
                    callback.onSuccess(model);
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * tag is used as the form key, so setUserConfig("x", "1") posts x=1; on success the callback
     * gets the server content, not the body.
     */
    public void setUserConfig(final String tag,String value,final ReqCallback<String> callback)
    {
        addCommonParams(OkHttpUtils.post(), HttpApi.UserConfig.SET_USER_CONFIG).addParams(tag, value).build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, long id)
            {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id)
            {
                KLog.w("response=" + response);
                ResponseResult responseResult = UserService.parseResponseResult(response);

                if (responseResult.isSuccess())
                {
                    callback.onSuccess(responseResult.getContent());
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * Reads the user's config into a UserConfigInfo; both a success flag and a data element are
     * required.
     */
    public void getUserConfig(final ReqCallback<UserConfigInfo> callback)
    {
        addCommonParams(OkHttpUtils.post(), HttpApi.UserConfig.GET_USER_CONFIG).build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, long id)
            {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id)
            {
                KLog.w("response=" + response);
                ResponseResult responseResult = UserService.parseResponseResult(response);

                if (responseResult.isSuccess() && responseResult.getJsonData() != null)
                {
                    UserConfigInfo model = new UserConfigInfo();
                    model = gson.fromJson(responseResult.getJsonData(), UserConfigInfo.class);
                    callback.onSuccess(model);
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * Posts a link and a memo to the USER_RETURN endpoint and returns the server content on
     * success.
     */
    public void UserReturn(String link, String memo, final ReqCallback<String> callback)
    {
        addCommonParams(OkHttpUtils.post(), HttpApi.UserConfig.USER_RETURN).addParams("link", link).addParams("memo",memo).build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, long id)
            {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id)
            {
                KLog.w("response=" + response);
                ResponseResult responseResult = UserService.parseResponseResult(response);

                if (responseResult.isSuccess())
                {
                    callback.onSuccess(responseResult.getContent());
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * 获取自己照片列表
     * @param callback
     */
    public void getPhtotList(final ReqCallback<List<PhotoModel>> callback)
    {
        // Fetches the logged-in user's own photo list; no userid is sent, unlike
        // getOtherPhtotList.
        addCommonParams(OkHttpUtils.post(), HttpApi.Photo.GET_PHOTOLIST).build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, long id)
            {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id)
            {
                KLog.w("response=" + response);
                ResponseResult responseResult = UserService.parseResponseResult(response);

                if (responseResult.isSuccess() && responseResult.getJsonData() != null) {

                    // The raw response is saved as a MyUserInfoForSelfModel record typed with the
                    // GET_PHOTOLIST constant before the list is parsed, so the record is written
                    // even if parsing then throws.
                    MyUserInfoForSelfModel userInfoForSelfModel = new MyUserInfoForSelfModel();
                    userInfoForSelfModel.type = HttpApi.Photo.GET_PHOTOLIST;
                    userInfoForSelfModel.responsejson = response;
                    userInfoForSelfModel.save();


                    // A TypeToken is needed because data is a JSON array and Gson has to know the
                    // element type of the List.
                    List<PhotoModel> myPhotoListModel = gson.fromJson(responseResult.getJsonData(),
                            new TypeToken<List<PhotoModel>>() {
                            }.getType());

                    callback.onSuccess(myPhotoListModel);
                } else {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * 获取他人照片信息
     * @param callback
     */
    public void getOtherPhtotList(String userid,final ReqCallback<List<PhotoModel>> callback)
    {
        // Same endpoint as getPhtotList with a userid added; the result is not cached.
        addCommonParams(OkHttpUtils.post(), HttpApi.Photo.GET_PHOTOLIST).addParams("userid",userid).build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, long id)
            {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id)
            {
                KLog.w("response=" + response);
                ResponseResult responseResult = UserService.parseResponseResult(response);

                if (responseResult.isSuccess() && responseResult.getJsonData() != null) {


                    // This local Gson shadows the gson the other handlers use, so any settings on
                    // that shared instance do not apply to this parse.
                    Gson gson = new Gson();
                    List<PhotoModel> myPhotoListModel = gson.fromJson(responseResult.getJsonData(),
                            new TypeToken<List<PhotoModel>>() {
                            }.getType());
                    callback.onSuccess(myPhotoListModel);
                } else {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * 添加照片
     * @param isLock
     * @param file
     * @param callback
     */
    public void addMyPhoto(String isLock, File file, final ReqCallback<AddPhotoCallbackBean> callback)
    {
        // Uploads one photo as the multipart part "attachment", using the file's own name, with
        // islock as a form field; file must be non-null, since getName is called while the request
        // is built.
        addCommonParams(OkHttpUtils.post(), HttpApi.Photo.ADD_PHOTO)
                .addParams("islock", isLock)
                .addFile("attachment", file.getName(), file).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long l) {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());

            }

            @Override
            public void onResponse(String s, long l) {

                KLog.w("response=" + s);
                ResponseResult responseResult = UserService.parseResponseResult(s);

                // On success the callback gets an AddPhotoCallbackBean mapped from data.
                if (responseResult.isSuccess() && responseResult.getJsonData() != null)
                {

                    AddPhotoCallbackBean addPhotoCallbackBean = gson.fromJson(responseResult.getJsonData(), AddPhotoCallbackBean.class);
                    callback.onSuccess(addPhotoCallbackBean);
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }

            }
        });
    }


    /**
     * Deletes several photos at once by sending their ids as one comma-separated string.
     */
    public void deleteMyPhoto(List<String> deleteIds,final ReqCallback<String> callback)
    {
        // Each id is followed by a comma, so ["3", "7"] builds "3,7,"; the trailing comma is
        // removed below.
        StringBuffer idBuffer = new StringBuffer();
        for (String id : deleteIds)
        {
            idBuffer.append(id).append(",");
        }

        String ids = idBuffer.toString();

        // 去掉末尾的逗号
        if(!TextUtils.isEmpty(ids) && ids.length()>0)
        {
            // Cuts the last character, so "3,7," becomes "3,7"; an empty list leaves "" and skips
            // this step, so "ids" is sent empty.
            ids = ids.substring(0,ids.length() -1);
        }

        addCommonParams(OkHttpUtils.post(), HttpApi.Photo.DELETE_PHOTO)
                .addParams("ids", ids)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long l) {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());

            }

            @Override
            public void onResponse(String s, long l) {

                KLog.w("response=" + s);

                ResponseResult responseResult = UserService.parseResponseResult(s);

                if(responseResult.isSuccess())
                {
                    // On success the callback gets the raw body.
                    callback.onSuccess(s);  //删除成功

                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }

            }
        });
    }
    /**
     * Unlocks a trend by id; on success the caller gets the raw body.
     */
    public void UnlockTrends(String trendId,final ReqCallback<String> callback)
    {
        addCommonParams(OkHttpUtils.post(), HttpApi.Trends.UNLOCK_TREND)
                .addParams("trendid", trendId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long l) {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String s, long l) {

                KLog.w("response=" + s);

                ResponseResult responseResult = UserService.parseResponseResult(s);

                if(responseResult.isSuccess())
                {
                    callback.onSuccess(s);//解锁成功
                }
                else if(!responseResult.isSuccess())
                {
                    // On failure the message given to onFail is the URL-decoded gotourl from data,
                    // or the server content when data has no gotourl.
                    String message = responseResult.getContent();
                    if (responseResult.getJsonData() != null && responseResult.getJsonData().isJsonObject()
                            && responseResult.getJsonData().getAsJsonObject().has("gotourl"))
                    {
                        // getAsString requires gotourl to be a JSON primitive; the surrounding
                        // checks only make sure the key is there.
                        String gotourl = responseResult.getJsonData().getAsJsonObject().get("gotourl").getAsString();
                        message = EncodeUtil.urlDecode(gotourl);
                    }


                    // The errno is always the server's, whichever message was chosen above.
                    callback.onFail(responseResult.getErrno(), message);
                }

            }
        });
    }

    /***
     *  解锁照片
     * @param photoId
     * @param callback
     */
    public void UnlockPhoto(String photoId,final ReqCallback<String> callback)
    {
        // Sends photoid to the unlock endpoint and reports back just like UnlockTrends on success.
        addCommonParams(OkHttpUtils.post(), HttpApi.Photo.UNLOCK_PHOTO)
                .addParams("photoid", photoId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long l) {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());

            }

            @Override
            public void onResponse(String s, long l) {

                KLog.w("response=" + s);

                ResponseResult responseResult = UserService.parseResponseResult(s);

                // On success the raw body goes to the callback. Unlike UnlockTrends, failure always
                // uses the server content.
                if(responseResult.isSuccess())
                {
                    callback.onSuccess(s);//解锁成功
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }

            }
        });
    }

    /***
     *  设置/取消头像
     * @param photoId
     * @param iscover
     * @param callback
     */
    public void coverPhoto(String photoId,String iscover,final ReqCallback<String> callback)
    {
        // Posts photoid and iscover to COVER_PHOTO; the iscover value decides whether the photo is
        // set as or removed from the avatar.
        addCommonParams(OkHttpUtils.post(), HttpApi.Photo.COVER_PHOTO)
                .addParams("photoid", photoId)
                .addParams("iscover", iscover)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long l) {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());

            }

            @Override
            public void onResponse(String s, long l) {

                // The response is not logged here, unlike most handlers; on success the callback
                // gets the server content, not the body.
                ResponseResult responseResult = UserService.parseResponseResult(s);

                if(responseResult.isSuccess())
                {
                    callback.onSuccess(responseResult.getContent());
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }

            }
        });
    }

    /**
     * Publishes a trend with pictures and video covers. islock is posted as "viewmode", picFiles
     * go as "attachment[]" parts and videoFiles as "converfiles[]" parts.
     */
    public void addMyTrends(String title, String islock,String price,Map<String,File> picFiles,Map<String,File> videoFiles,final ReqCallback<AddTrendCallbackBean> callback)
    {
        addCommonParams(OkHttpUtils.post(), HttpApi.Trends.ADD_TRENDS)
                .addParams("title", title)
                .addParams("viewmode",islock)
                .addParams("price",price)
                .files("attachment[]",picFiles)
                .files("converfiles[]",videoFiles)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long l) {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String s, long l) {

                KLog.w("response=" + s);


                ResponseResult responseResult = UserService.parseResponseResult(s);

                // On success the callback gets an AddTrendCallbackBean mapped from data.
                if(responseResult.isSuccess() && responseResult.getJsonData() != null)
                {
                    AddTrendCallbackBean addTrendCallbackBean = gson.fromJson(responseResult.getJsonData(), AddTrendCallbackBean.class);

                    TrendsModel trendsModel = new TrendsModel();
                    trendsModel.trendid = addTrendCallbackBean.trendid;
                    trendsModel.dateline = addTrendCallbackBean.dateline;

                    callback.onSuccess(addTrendCallbackBean);
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }

            }
        });
    }

    /**
     * Overload without video covers: the same fields and picture parts, but no "converfiles[]"
     * part is added.
     */
    public void addMyTrends(String title, String islock,String price,Map<String,File> picFiles,final ReqCallback<AddTrendCallbackBean> callback)
    {
        addCommonParams(OkHttpUtils.post(), HttpApi.Trends.ADD_TRENDS)
                .addParams("title", title)
                .addParams("viewmode",islock)
                .addParams("price",price)
                .files("attachment[]",picFiles)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long l) {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String s, long l) {

                KLog.w("response=" + s);


                ResponseResult responseResult = UserService.parseResponseResult(s);

                // Same success rule and result as the overload with video covers.
                if(responseResult.isSuccess() && responseResult.getJsonData() != null)
                {
                    AddTrendCallbackBean addTrendCallbackBean = gson.fromJson(responseResult.getJsonData(), AddTrendCallbackBean.class);

                    TrendsModel trendsModel = new TrendsModel();
                    trendsModel.trendid = addTrendCallbackBean.trendid;
                    trendsModel.dateline = addTrendCallbackBean.dateline;

                    callback.onSuccess(addTrendCallbackBean);
                }
                else
                {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }

            }
        });
    }

    /**
     * 获取动态列表
     * @param userid
     * @param pagenum
     * @param callback
     */
    public void getTrendsList(final String userid,int pagenum, final ReqCallback<List<TrendsModel>> callback) {
        // Fetches one page of userid's trends; pagenum is sent as its decimal string, so page 2
        // goes as "2".
        addCommonParams(OkHttpUtils.post(), HttpApi.Trends.GET_TRENDSLIST_BYUSER)
                .addParams("userid", userid).addParams("pagenum",String.valueOf(pagenum))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long id) {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());

            }

            @Override
            public void onResponse(String response, long id) {

                ResponseResult responseResult = UserService.parseResponseResult(response);
                if (responseResult.isSuccess() && responseResult.getJsonData() != null) {

                    List<TrendsModel> myTrendsList = new ArrayList<>();
                    // The empty ArrayList is replaced by the Gson result; data must be a JSON
                    // array of trend objects.
                    myTrendsList = gson.fromJson(responseResult.getJsonData(), new TypeToken<List<TrendsModel>>() {
                    }.getType());


                    // Each trend's pictures and share values are serialised back to JSON strings
                    // and stored in picturesJson and shareJson.
                    for (TrendsModel trendsModel : myTrendsList)
                    {
                        String pics = gson.toJson(trendsModel.pictures);
                        String share = gson.toJson(trendsModel.share);
                        trendsModel.picturesJson = pics;
                        trendsModel.shareJson = share;

                        if(userid.equals(UserService.this.getUserId()))
                        {
                        }
                    }

                    // 缓存自己动态列表
                    if(userid.equals(UserService.this.getUserId()))
                    {
                        // Only the logged-in user's own list is cached: the raw response is saved
                        // as a MyUserInfoForSelfModel record typed with the GET_TRENDSLIST_BYUSER
                        // constant, which holds whichever page was fetched last.
                        MyUserInfoForSelfModel userInfoForSelfModel = new MyUserInfoForSelfModel();
                        userInfoForSelfModel.type = HttpApi.Trends.GET_TRENDSLIST_BYUSER;
                        userInfoForSelfModel.responsejson = response;
                        userInfoForSelfModel.save();

                    }

                    // The callback gets the parsed list, with the JSON string fields already
                    // filled in.
                    callback.onSuccess(myTrendsList);
                } else {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * 删除动态接口
     * @param trendid
     * @param callback
     */
    public void deleteTrend(String trendid, final ReqCallback<String> callback) {
        // Deletes one trend by id; on success the callback gets the raw body.
        addCommonParams(OkHttpUtils.post(), HttpApi.Trends.DELETE_TREND)
                .addParams("trendid", trendid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long id) {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());

            }

            @Override
            public void onResponse(String response, long id) {

                ResponseResult responseResult = UserService.parseResponseResult(response);
                if (responseResult.isSuccess() ) {

                    callback.onSuccess(response);
                } else {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * 动态顶踩
     * @param trendId
     * @param cmd
     * @param callback
     */
    public void evaluationTrend(String trendId, String cmd, final ReqCallback<String> callback) {
        // Sends a vote on a trend; cmd is passed through unchanged and its meaning is set by the
        // server.
        addCommonParams(OkHttpUtils.post(), HttpApi.Trends.EVALUATION_TREND)
                .addParams("trendid", trendId)
                .addParams("cmd", cmd)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long id) {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());

            }

            @Override
            public void onResponse(String response, long id) {

                ResponseResult responseResult = UserService.parseResponseResult(response);
                if (responseResult.isSuccess() ) {

                    callback.onSuccess(response);
                } else {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * 照片顶踩
     * @param photoid
     * @param cmd
     * @param callback
     */
    public void evaluationPhoto(String photoid, String cmd, final ReqCallback<String> callback) {
        // Photo counterpart of evaluationTrend, with the same success and failure reporting.
        addCommonParams(OkHttpUtils.post(), HttpApi.Photo.EVALUATION_PHOTO)
                .addParams("photoid", photoid)
                .addParams("cmd", cmd)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long id) {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());

            }

            @Override
            public void onResponse(String response, long id) {

                ResponseResult responseResult = UserService.parseResponseResult(response);
                if (responseResult.isSuccess() ) {

                    callback.onSuccess(response);
                } else {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     *  获取访问我的访客列表
     * @param accessListReqParam
     * @param callback
     */
    public void getAccessList(final AccessListReqParam accessListReqParam,
                              final ReqCallback<AccessListReqParam> callback) {
        // Fetches one page of the visitors list; type is fixed to TYPE_ACCESSME, and latesttime is
        // sent under the form key "lasttime".
        addCommonParams(OkHttpUtils.post(), HttpApi.Friend.GET_ACCESS_LIST)
                .addParams("type", AccessListReqParam.TYPE_ACCESSME)
                .addParams("pagenum", String.valueOf(accessListReqParam.pagenum))
                .addParams("lasttime", String.valueOf(accessListReqParam.latesttime))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long l) {
                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long l) {

                ResponseResult responseResult = UserService.parseResponseResult(response);

                // The try covers parsing, the config reads and the callback, so any exception
                // among them reaches onFail with the server errno and content.
                try {
                    if (responseResult.isSuccess() && responseResult.getJsonData() != null) {
                        List<AllListInfo> accessModelList = new ArrayList<>();

                        // data must be a JSON array of visitor entries.
                        accessModelList = gson.fromJson(responseResult.getJsonData(), new TypeToken<List<AllListInfo>>() {
                        }.getType());

                        /**
                         * 读取 config 中的 isvip 和 total
                         */
                        if(responseResult.getJsonResp() != null)
                        {
                            // isvip and total come from a "config" object at the top level of the
                            // response, beside data rather than inside it.
                            if(responseResult.getJsonResp().has("config"))
                            {
                                JsonObject  jsonObject = responseResult.getJsonResp().getAsJsonObject("config");

                                // If config lacks either field, get returns null and the next call
                                // throws, so the request is reported through onFail by the catch
                                // below.
                                accessListReqParam.isvip = jsonObject.get("isvip").getAsString();
                                accessListReqParam.total = jsonObject.get("total").getAsInt();
                            }

                        }

                        // The same accessListReqParam that was passed in is filled and handed
                        // back, so the caller's object now holds the list, the total and the isvip
                        // flag.
                        accessListReqParam.dataList = accessModelList;

                        callback.onSuccess(accessListReqParam);
                    } else {
                        callback.onFail(responseResult.getErrno(), responseResult.getContent());
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * Asks the server whether a call from from_userid to to_userid may start; inmode and isvideo
     * are passed through unchanged.
     */
    public void getBeforCallCheck(String from_userid,String to_userid,String inmode,String isvideo,final ReqCallback<String> callback)
    {
        addCommonParams(OkHttpUtils.post(), HttpApi.Call.BEFOR_CALL_CHECK)
                .addParams("from_userid",from_userid)
                .addParams("to_userid",to_userid)
                .addParams("inmode",inmode)
                .addParams("isvideo",isvideo)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long id) {

                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());

            }

            @Override
            public void onResponse(String response, long id) {
                ResponseResult responseResult = UserService.parseResponseResult(response);
                if (responseResult.isSuccess() ) {
                    callback.onSuccess(response);
                } else {
                    // On failure the whole body is passed as the message instead of the content,
                    // so the caller can read every field the server returned.
                    callback.onFail(responseResult.getErrno(),response );
                }

            }
        });

    }

    /**
     * Fetches the system tips shown around calls; on success the raw body goes to the callback.
     */
    public void getCallSystemMsgTips(final ReqCallback<String> callback)
    {
        addCommonParams(OkHttpUtils.post(),HttpApi.Call.GET_CALL_SYSTEM_TIPS).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long id) {

                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());

            }

            @Override
            public void onResponse(String response, long id) {

                ResponseResult responseResult = UserService.parseResponseResult(response);
                if (responseResult.isSuccess())
                {
                    callback.onSuccess(response);
                }
                else
                {
                    // As in getBeforCallCheck, failure passes the full body rather than the
                    // content.
                    callback.onFail(responseResult.getErrno(),response);
                }
            }
        });
    }

    /**
     * Registers the device's push token under the form key "message_token".
     */
    public void sendPushToken(String token,final ReqCallback<String> callback)
    {
        addCommonParams(OkHttpUtils.post(),HttpApi.Push.PUSH_TOKEN).addParams("message_token",token).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long l) {

                KLog.w("exception=" + e.toString());
                callback.onFail(-1, e.toString());

            }

            @Override
            public void onResponse(String s, long l) {


                ResponseResult responseResult = UserService.parseResponseResult(s);
                if (responseResult.isSuccess())
                {
                    callback.onSuccess(s);
                }
                else
                {
                    // Failure passes the full body, matching the call-related methods above.
                    callback.onFail(responseResult.getErrno(),s);
                }
            }
        });

    }

    /** Calls the server path of an interface:// link; its data names a link to follow or a text to show. */
    public void visitInterface(String path, final ReqCallback<InterfaceVisitBean> callback)
    {
        // The URL is BASE_URL, a slash and path joined as given, so path "a/b" is posted to
        // BASE_URL + "/a/b"; path should therefore not start with a slash.
        addCommonParams(OkHttpUtils.post(), HttpApi.BASE_URL + "/" + path).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long l) {
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String s, long l) {
                ResponseResult responseResult = UserService.parseResponseResult(s);
                // On success the data is mapped to an InterfaceVisitBean; a reply without data
                // goes to onFail.
                if (responseResult.isSuccess() && responseResult.getJsonData() != null) {
                    callback.onSuccess(gson.fromJson(responseResult.getJsonData(), InterfaceVisitBean.class));
                } else {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

}
