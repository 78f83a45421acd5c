/*
 * Issues user-related HTTP requests: each public method builds a request on the user API path with
 * a host-specific URL from ApiUrls, adds form parameters, and executes it with an HttpCallback.
 * Every callback follows the same route: onResponse casts the raw body to String and hands it to
 * handleResponse, which runs parseResponse and maps the outcome onto the caller's ReqCallback.
 * Transport errors become onFail with -1 and the exception text. Methods differ in what they pass
 * on success: most pass the response content, two pass the whole raw body, and the list loaders
 * parse the data into beans. Follow and unfollow also post a "follow" ChatEvent on the default
 * EventBus after success.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.mm.framework.klog.KLog;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.home.entity.RandSendUserBean;
import com.mm.michat.personal.entity.AllListInfo;
import com.mm.michat.utils.EncodeUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import okhttp3.Call;

/**
 * buildRequest, parseResponse and gson are inherited, since this class declares none of them.
 */
public class UserHttpApi extends BaseApi {

    /**
     * The class declares no fields of its own, so there is nothing to free here.
     */
    @Override
    public void release() {

    }

    /**
     * The success value is the "nickname" field of the response data, not the memo that was sent.
     * A success reply without that field ends in onFail with its errno and content.
     */
    public void updateMemoName(String peerid, String memo, final ReqCallback<String> callback) {
        // memo goes out as "memoname" and peerid as "userid".
        buildRequest(ApiPaths.getUserPath(),
                ApiUrls.getInstance().getMemoNameUrl(MiChatApplication.HOST))
                .addParams("userid", peerid)
                .addParams("memoname", memo).build()
                .execute(new HttpCallback() {
                    @Override
                    public void onResponse(Object response, long info) {
                        // handleResponse is a plain method on the anonymous callback, not an
                        // override, so it runs only through this call; the cast assumes the
                        // callback delivers the body as a String.
                        handleResponse((String) response, info);
                    }

                    public void handleResponse(String response, long info) {
                        KLog.d("response=" + response);
                        ApiResponse apiResponse = parseResponse(response);
                        if (apiResponse.isSuccess()) {
                            if(apiResponse.getData().getAsJsonObject().has("nickname")){
                                String memoname = apiResponse.getData().getAsJsonObject().get("nickname").getAsString();
                                callback.onSuccess(memoname);
                            } else {
                                callback.onFail(apiResponse.getErrno(), apiResponse.getContent());
                            }
                        } else {
                            callback.onFail(apiResponse.getErrno(), apiResponse.getContent());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, long info) {
                        // Network or HTTP failures never reach parseResponse; the caller gets -1
                        // as the code and the exception's toString as the message. Every method
                        // here uses this convention.
                        KLog.d("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }
                });
    }

    /**
     * Returns the response content string unparsed on success; getUserExtra sends the same
     * request, to the same user info URL, with the same parameter.
     */
    public void getUserDetail(String peerId, final ReqCallback<String> callback) {
        buildRequest(ApiPaths.getUserPath(),
                ApiUrls.getInstance().getUserInfoUrl(MiChatApplication.HOST))
                .addParams("userid", peerId).build()
                .execute(new HttpCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, long id) {
                        ApiResponse apiResponse = parseResponse(response);
                        if (apiResponse.isSuccess()) {
                            callback.onSuccess(apiResponse.getContent());
                        } else {
                            callback.onFail(apiResponse.getErrno(), apiResponse.getContent());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        KLog.d("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }
                });
    }

    /**
     * Same request shape as getUserDetail but against the status URL; failures have a special case
     * for errno 502.
     */
    public void getUserStatus(String peerId, final ReqCallback<String> callback) {
        buildRequest(ApiPaths.getUserPath(),
                ApiUrls.getInstance().getUserStatusUrl(MiChatApplication.HOST))
                .addParams("userid", peerId).build()
                .execute(new HttpCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, long id) {
                        ApiResponse apiResponse = parseResponse(response);
                        if (apiResponse.isSuccess()) {
                            callback.onSuccess(apiResponse.getContent());
                        } else {
                            // For errno 502 the data object must hold a "gotourl" string. It is
                            // URL-decoded and delivered as the failure message in place of the
                            // content text, so callers see a decoded URL in desc.
                            if (apiResponse.getErrno() == 502) {
                                String gotoUrl = apiResponse.getData().getAsJsonObject().get("gotourl").getAsString();
                                String url = EncodeUtil.urlDecode(gotoUrl);
                                callback.onFail(apiResponse.getErrno(), url);
                            } else {
                                callback.onFail(apiResponse.getErrno(), apiResponse.getContent());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        KLog.d("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }
                });
    }

    /**
     * Uses the shared single-parameter pattern: userid in, content string out, errno and content
     * on failure.
     */
    public void getUserBadge(String peerId, final ReqCallback<String> callback) {
        buildRequest(ApiPaths.getUserPath(),
                ApiUrls.getInstance().getUserBadgeUrl(MiChatApplication.HOST))
                .addParams("userid", peerId).build()
                .execute(new HttpCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, long id) {
                        ApiResponse apiResponse = parseResponse(response);
                        if (apiResponse.isSuccess()) {
                            callback.onSuccess(apiResponse.getContent());
                        } else {
                            callback.onFail(apiResponse.getErrno(), apiResponse.getContent());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        KLog.d("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }
                });
    }

    /**
     * Uses the same URL, parameter and handling as getUserDetail, so both methods issue an
     * identical request.
     */
    public void getUserExtra(String peerId, final ReqCallback<String> callback) {
        buildRequest(ApiPaths.getUserPath(),
                ApiUrls.getInstance().getUserInfoUrl(MiChatApplication.HOST))
                .addParams("userid", peerId).build()
                .execute(new HttpCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, long id) {
                        ApiResponse apiResponse = parseResponse(response);
                        if (apiResponse.isSuccess()) {
                            callback.onSuccess(apiResponse.getContent());
                        } else {
                            callback.onFail(apiResponse.getErrno(), apiResponse.getContent());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        KLog.d("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }
                });
    }

    /**
     * The desc argument is sent as "content", alongside userid, type and dataid; the reply is
     * handled like the other content-returning calls.
     */
    public void reportData(String usrid, String type, String dataid, String desc, final ReqCallback<String> callback) {
        buildRequest(ApiPaths.getUserPath(),
                ApiUrls.getInstance().getReportDataUrl(MiChatApplication.HOST))
                .addParams("userid", usrid)
                .addParams("type", type)
                .addParams("dataid", dataid)
                .addParams("content", desc).build()
                .execute(new HttpCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, long id) {
                        ApiResponse apiResponse = parseResponse(response);
                        if (apiResponse.isSuccess()) {
                            callback.onSuccess(apiResponse.getContent());
                        } else {
                            callback.onFail(apiResponse.getErrno(), apiResponse.getContent());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        KLog.d("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }
                });
    }

    /**
     * A report without a file, with userid, mode and memo as form fields.
     */
    public void reportUser(String usrid, String mode, String memo, final ReqCallback<String> callback) {
        buildRequest(ApiPaths.getUserPath(),
                ApiUrls.getInstance().getReportUserUrl(MiChatApplication.HOST))
                .addParams("userid", usrid)
                .addParams("mode", mode)
                .addParams("memo", memo).build()
                .execute(new HttpCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, long id) {
                        ApiResponse apiResponse = parseResponse(response);
                        if (apiResponse.isSuccess()) {
                            callback.onSuccess(apiResponse.getContent());
                        } else {
                            callback.onFail(apiResponse.getErrno(), apiResponse.getContent());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        KLog.d("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }
                });
    }

    /**
     * Same parameters and URL as reportUser, plus the file as an "attachment" part named after
     * the file.
     */
    public void reportUserWithAttachment(String usrid, String mode, String memo, File file, final ReqCallback<String> callback) {
        // file.getName() runs while the request is built, so a null file throws here before
        // anything is sent.
        buildRequest(ApiPaths.getUserPath(),
                ApiUrls.getInstance().getReportUserUrl(MiChatApplication.HOST))
                .addParams("userid", usrid)
                .addParams("mode", mode)
                .addParams("memo", memo)
                .addFile("attachment", file.getName(), file).build()
                .execute(new HttpCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, long id) {
                        ApiResponse apiResponse = parseResponse(response);
                        if (apiResponse.isSuccess()) {
                            callback.onSuccess(apiResponse.getContent());
                        } else {
                            callback.onFail(apiResponse.getErrno(), apiResponse.getContent());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        KLog.d("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }
                });
    }

    /**
     * The caller's result object supplies pageNum and lastTime for the request; for example,
     * pageNum 2 and lastTime 0 go out as "2" and "0". The reply never changes that object.
     */
    public void loadPagedList(final PagedResult result, final ReqCallback<PagedResult> callback) {
        buildRequest(ApiPaths.getUserPath(),
                ApiUrls.getInstance().getPagedListUrl(MiChatApplication.HOST))
                .addParams("pagenum", String.valueOf(result.pageNum)).addParams("lasttime", String.valueOf(result.lastTime))
                .build()
                .execute(new HttpCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, long id) {
                        ApiResponse apiResponse = parseResponse(response);
                        // A fresh PagedResult is built here and shadows the parameter, so only
                        // list and the optional lasttime come from the reply.
                        PagedResult result = new PagedResult();
                        try {
                            // Success needs both a success flag and non-null data. The data is
                            // parsed as a list of AllListInfo, and lasttime is read from the data
                            // object only when present, otherwise the new object keeps its
                            // default.
                            if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                                result.list = gson.fromJson(apiResponse.getData(),
                                        new TypeToken<List<AllListInfo>>() {
                                        }.getType());
                                if (apiResponse.getDataObject() != null && apiResponse.getDataObject().has("lasttime")) {
                                    result.lastTime = apiResponse.getDataObject().get("lasttime").getAsLong();
                                }
                                callback.onSuccess(result);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Reached on a failed reply, on null data, or when parsing threw; in the
                        // last case the reply's own errno and content are passed even though it
                        // reported success.
                        callback.onFail(apiResponse.getErrno(), apiResponse.getContent());
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        KLog.d("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }
                });
    }

    /**
     * Failures post no event.
     */
    public void followUser(String targetId, final ReqCallback<String> callback) {
        buildRequest(ApiPaths.getUserPath(),
                ApiUrls.getInstance().getFollowUrl(MiChatApplication.HOST))
                .addParams("userid", targetId)
                .build()
                .execute(new HttpCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, long id) {
                        ApiResponse apiResponse = parseResponse(response);

                        if (apiResponse.isSuccess()) {
                            callback.onSuccess(apiResponse.getContent());
                            // Posted after onSuccess returns, so subscribers see it after the
                            // caller's own handling.
                            EventBus.getDefault().post(new ChatEvent("follow"));
                        } else {
                            callback.onFail(apiResponse.getErrno(), apiResponse.getContent());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        KLog.d("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }
                });
    }

    /**
     * Unlike followUser, passes the whole raw response body, not the content, to onSuccess; it
     * posts the same "follow" event.
     */
    public void unfollowUser(String targetId, final ReqCallback<String> callback) {
        buildRequest(ApiPaths.getUserPath(),
                ApiUrls.getInstance().getUnfollowUrl(MiChatApplication.HOST))
                .addParams("userid", targetId)
                .build()
                .execute(new HttpCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, long id) {
                        ApiResponse apiResponse = parseResponse(response);

                        if (apiResponse.isSuccess()) {
                            callback.onSuccess(response);
                            EventBus.getDefault().post(new ChatEvent("follow"));
                        } else {
                            callback.onFail(apiResponse.getErrno(), apiResponse.getContent());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        KLog.d("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }
                });
    }

    /**
     * Passes the raw body on success like unfollowUser, but posts no event.
     */
    public void blockUser(String targetId, final ReqCallback<String> callback) {
        buildRequest(ApiPaths.getUserPath(),
                ApiUrls.getInstance().getBlockUrl(MiChatApplication.HOST))
                .addParams("userid", targetId)
                .build()
                .execute(new HttpCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, long id) {
                        ApiResponse apiResponse = parseResponse(response);

                        if (apiResponse.isSuccess()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFail(apiResponse.getErrno(), apiResponse.getContent());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        KLog.d("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }
                });
    }

    /**
     * The callback comes first and the offset second; the offset is sent as a decimal string.
     */
    public void loadRandomUsers(final ReqCallback<RandSendUserBean> callback, int offset) {
        buildRequest(ApiPaths.getUserPath(),
                ApiUrls.getInstance().getRandomUsersUrl(MiChatApplication.HOST))
                .addParams("offset", Integer.toString(offset))
                .build()
                .execute(new HttpCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, long id) {
                        ApiResponse apiResponse = parseResponse(response);

                        try {
                            // The data is parsed as a list of RandSendUser into bean.data; willmsg
                            // is copied only when present.
                            if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                                RandSendUserBean bean = new RandSendUserBean();

                                bean.data = gson.fromJson(apiResponse.getData(), new TypeToken<List<RandSendUserBean.RandSendUser>>() {
                                }.getType());

                                if (apiResponse.getDataObject() != null && apiResponse.getDataObject().has("willmsg")) {
                                    bean.willmsg = apiResponse.getDataObject().get("willmsg").getAsString();
                                }

                                // Each element of the optional moremsg array is read as a string
                                // and appended, in order, to ofter_hello_msg. A non-array value or
                                // non-string element throws, lands in the catch and ends in
                                // onFail.
                                if (apiResponse.getDataObject() != null && apiResponse.getDataObject().has("moremsg")) {
                                    JsonArray jsonArray = apiResponse.getDataObject().get("moremsg").getAsJsonArray();
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JsonElement element = jsonArray.get(i);
                                        bean.ofter_hello_msg.add(element.getAsString());
                                    }
                                }

                                callback.onSuccess(bean);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Same fallback as loadPagedList: a failed reply, null data or a parse
                        // exception all end here with the reply's errno and content.
                        callback.onFail(apiResponse.getErrno(), apiResponse.getContent());
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        KLog.d("exception=" + e.toString());
                        callback.onFail(-1, e.toString());
                    }
                });
    }
}
