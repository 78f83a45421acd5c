/*
 * Calls two gift endpoints. Each method builds a POST with BaseHttpService's common parameters,
 * adds its own fields, and answers through a single ReqCallback with onSuccess or onFail. A
 * transport error becomes errno -1 with the exception text. A reply the server marks as failed
 * passes on the server's errno and content. Only a good gift-list reply is stored, raw, in
 * preferences.
 */
package com.mm.michat.home.service;

import com.mm.framework.http.OkHttpUtils;
import com.mm.framework.http.callback.StringCallback;
import com.mm.framework.klog.KLog;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.common.api.HttpApi;
import com.mm.michat.common.base.BaseHttpService;
import com.mm.michat.common.base.ResponseResult;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.utils.SPUtil;

import okhttp3.Call;
import unnamed.PrefKeys;

/**
 * Gift list and gift sending.
 */
public class GiftsService extends BaseHttpService {

    /**
     * The gifts of one mode (call, message, guard, store) as offered to userid. A good reply is
     * also cached in "michat_systemsetting" under PrefKeys.Gift.giftsList + mode.
     */
    public void getGiftsList(String type, final String mode, String userid, final ReqCallback<GiftsListsInfo> callback) {
        // A null userid is sent as an empty string; type and mode are sent as given.
        addCommonParams(OkHttpUtils.post(), HttpApi.Gift.GET_GIFTS_LIST_BYMODE)
                .addParams("type", type)
                .addParams("mode", mode)
                .addParams("userid", userid == null ? "" : userid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long id) {
                KLog.w("exception=" + e.toString());
                // -1 with the exception text is how a request that never got a reply is reported.
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id) {
                ResponseResult responseResult = parseResponseResult(response);
                // The reply is parsed regardless of status. Success needs both a good status and a
                // non-null parse, and anything else goes to onFail.
                GiftsListsInfo info = GiftsListsInfo.PaseJsonData(response);
                if (responseResult.isSuccess() && info != null) {
                    // The whole raw reply is stored under a key per mode, so modes do not
                    // overwrite each other. For example, mode "store" is saved under
                    // PrefKeys.Gift.giftsList + "store".
                    new SPUtil("michat_systemsetting").put(PrefKeys.Gift.giftsList + mode, response);
                    callback.onSuccess(info);
                } else {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }

    /**
     * Sends count of gift giftid to userid; immode says where it was sent from. Success hands
     * back the server's content.
     */
    public void sendGift(String userid, String giftid, String count, String immode, final ReqCallback<String> callback) {
        // giftid and immode fall back to empty strings when null; userid and count are sent as
        // given.
        addCommonParams(OkHttpUtils.post(), HttpApi.Gift.SEND_GIFT)
                .addParams("userid", userid)
                .addParams("giftid", giftid == null ? "" : giftid)
                .addParams("count", count)
                .addParams("immode", immode == null ? "" : immode)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, long id) {
                KLog.w("exception=" + e.toString());
                // A transport failure is reported as errno -1 with the exception text.
                callback.onFail(-1, e.toString());
            }

            @Override
            public void onResponse(String response, long id) {
                ResponseResult responseResult = parseResponseResult(response);
                if (responseResult.isSuccess()) {
                    // The server's content string is handed over as it is.
                    callback.onSuccess(responseResult.getContent());
                } else {
                    callback.onFail(responseResult.getErrno(), responseResult.getContent());
                }
            }
        });
    }
}
