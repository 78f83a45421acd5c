// Stand-in for the WeChat SDK's IWXAPI. Nobody pays or signs in: every request is answered "user
// cancelled", the way WeChat answers, by starting the app's <package>.wxapi.WXPayEntryActivity (pay) or
// .wxapi.WXEntryActivity (sign-in, share) with the answer in its intent, which handleIntent reads back.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayResp;

public class IWXAPI {
    private static final String TYPE = "wx_resp_type";
    private static final String CODE = "wx_resp_err_code";
    private static final String TRANSACTION = "wx_resp_transaction";

    private final Context context;

    IWXAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean registerApp(String appId) {
        return true;
    }

    public boolean isWXAppInstalled() {
        return true;
    }

    /** Returns false when the app has no entry activity to receive the answer. */
    public boolean sendReq(BaseReq req) {
        String entry = req.getType() == BaseResp.COMMAND_PAY_BY_WX ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
        Intent intent = new Intent()
                .setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + entry))
                .putExtra(TYPE, req.getType())
                .putExtra(CODE, BaseResp.ErrCode.ERR_USER_CANCEL)
                .putExtra(TRANSACTION, req.transaction)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    /** Hands the answer carried by the entry activity's intent to the handler. */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(TYPE)) {
            return false;
        }
        BaseResp resp;
        switch (intent.getIntExtra(TYPE, 0)) {
            case BaseResp.COMMAND_PAY_BY_WX:
                resp = new PayResp();
                break;
            case BaseResp.COMMAND_SENDAUTH:
                resp = new SendAuth.Resp();
                break;
            default:
                resp = new SendMessageToWX.Resp();
        }
        resp.errCode = intent.getIntExtra(CODE, BaseResp.ErrCode.ERR_COMM);
        resp.errStr = "cancelled";
        resp.transaction = intent.getStringExtra(TRANSACTION);
        handler.onResp(resp);
        return true;
    }
}
