/*
 * Builds the app's User-Agent string and stamps request builders with it, with or without the
 * session's user id and password headers. It also appends query parameters to URLs and turns a
 * server JSON reply into a ResponseResult. Subclasses call addFirstParams for requests without
 * credentials or addCommonParams for requests with them, then pass the reply body to
 * parseResponseResult. getUserAgent is static so WebVIewSetting can give web views the same
 * identity.
 */
package com.mm.michat.common.base;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.framework.http.builder.PostFormBuilder;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.utils.AppUtil;
import com.mm.michat.utils.DimenUtil;
import com.mm.michat.utils.StringUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class BaseHttpService {

    /**
     * Shared Gson instance that subclasses use to map reply data onto their own types.
     */
    protected Gson gson = new Gson();

    /**
     * UserId
     *
     * @return UserId
     */
    protected String getUserId() {
        // Starts as an empty string, so a session with no user id yields "" rather than null.
        String userId = "";
        if (!StringUtil.isEmpty(UserSession.getUserid())) {
            userId = UserSession.getUserid();
        }
        return userId;
    }

    /**
     * AccessToken
     *
     * @return Password
     */
    protected String getPassword() {
        // May return null; addCommonParams swaps null for "" before it sets the header.
        return UserSession.getPassword();
    }

    /**
     * Version
     */
    protected String getVersion() {
        // Always returns an empty string.
        return "";
    }

    /**
     * 网络数据请求前统一设置请求头、参数、类型
     *
     * @return PostFormBuilder
     */
    protected PostFormBuilder addFirstParams(PostFormBuilder postFormBuilders, String url) {
        // Sets only the User-Agent and the URL, with no credential headers, unlike
        // addCommonParams.
        postFormBuilders.addHeader("User-Agent", getUserAgent());
        postFormBuilders.url(url);
        return postFormBuilders;
    }


    /**
     * 网络数据请求前统一设置请求头、参数、类型
     *
     * @return PostFormBuilder
     */
    protected PostFormBuilder addCommonParams(PostFormBuilder postFormBuilders, String url) {
        postFormBuilders.addHeader("User-Agent", getUserAgent());
        // A null password or user id is sent as "", so each header is always set to some value.
        postFormBuilders.addHeader("X-API-PASSWORD", getPassword() == null ? "" : getPassword());
        postFormBuilders.addHeader("X-API-USERID", getUserId() == null ? "" : getUserId());

        postFormBuilders.url(url);

        return postFormBuilders;
    }

    public static String getUserAgent() {
        // Space-separated key/value fields, for example "Sys/android OS/<sdk level> Model/<model>
        // Ver/<version name> PKG/<package> SCR/<width>x<height> Ca/<channel>". The values come
        // from the application context.
        return "Sys/android OS/" + Build.VERSION.SDK + " Model/" + AppUtil.getModelType() + " Ver/" + AppUtil.getAppVersionName(MiChatApplication.getContext()) + " PKG/" + AppUtil.getAppPackageName(MiChatApplication.getContext()) + " SCR/" + DimenUtil.getScreenWidth(MiChatApplication.getContext()) + "x" + DimenUtil.getScreenHeight(MiChatApplication.getContext()) + " Ca/" + AppUtil.getChannelName();
    }


    /**
     * 将参数以追加的形式添加到url后面
     *
     * @param url    请求的接口的url
     * @param params 需要添加的URL参数
     */
    protected String appendParams(String url, Map<String, String> params) {

        // A null URL, a null map or an empty map returns the URL unchanged, which may be null.
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }

        Uri.Builder builder = Uri.parse(url).buildUpon();
        Set<String> keys = params.keySet();
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            builder.appendQueryParameter(key, params.get(key));
        }

        return builder.build().toString();
    }

    /**
     * 解析Json数据
     *
     * @param jsonStr jsonStr 服务器返回数据
     * @return ResponseResult 解析后的结果对象
     */
    public static ResponseResult parseResponseResult(String jsonStr) {
        // Default code and message, kept when the reply is a JSON object without "errno" or
        // "content", or when it is not an object.
        int errno = ResponseResult.NET_ERROR;
        String content = ResponseResult.getErrorMsg(errno);
        ResponseResult respResult = new ResponseResult();

        // For null or empty text nothing is set, so the result keeps ResponseResult's own
        // defaults: errno -1 and null content, not NET_ERROR.
        boolean empty = TextUtils.isEmpty(jsonStr);
        try {
            if (!empty) {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(jsonStr);
                if (jsonElement != null && jsonElement.isJsonObject()) {
                    JsonObject jsonResp = jsonParser.parse(jsonStr).getAsJsonObject();
                    if (jsonResp.has("errno")) {
                        // An "errno" that is not numeric is logged and leaves errno at NET_ERROR.
                        try {
                            errno = jsonResp.get("errno").getAsInt();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // getAsString throws on a non-primitive value such as an object or JSON null;
                    // the outer catch turns that into DATA_ERROR.
                    if (jsonResp.has("content")) {
                        content = jsonResp.get("content").getAsString();
                    }

                    if (jsonResp.has("content")) {
                        content = jsonResp.get("content").getAsString();
                    }

                    JsonElement jsonData;
                    // "data" is kept as a raw JsonElement so each caller can convert it to its own
                    // type.
                    if (jsonResp.has("data")) {
                        jsonData = jsonResp.get("data");
                        respResult.setJsonData(jsonData);
                    }

                    respResult.setErrno(errno);
                    respResult.setContent(content);
                    respResult.setJsonResp(jsonResp);
                } else {
                    respResult.setErrno(errno);
                    respResult.setContent(content);
                    respResult.setJsonResp(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            respResult.setErrno(ResponseResult.DATA_ERROR);
            respResult.setContent(ResponseResult.getErrorMsg(ResponseResult.DATA_ERROR));
            respResult.setJsonResp(null);
        }
        return respResult;
    }

    /**
     * Empty hook that subclasses may override.
     */
    protected void parseInThreadRun() {

    }
}
