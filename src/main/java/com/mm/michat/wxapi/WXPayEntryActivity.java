/*
 * Receives WeChat's pay result without showing anything: the WeChat API object dispatches the
 * launching intent to this activity's callbacks, and the activity finishes right away. Incoming
 * requests are ignored, and only pay replies are forwarded.
 */
package com.mm.michat.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.mm.michat.common.pay.PayLauncher;
import com.mm.qcloud.sdk.TLSConfiguration;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat starts this with its answer to a pay request; the answer goes to PayLauncher and the
 * screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two-argument factory form is used here, while the sign-in entry passes an extra true
        // flag.
        WXAPIFactory.createWXAPI(this, TLSConfiguration.WX_APP_ID).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any other reply type that reaches this entry is dropped.
        if (resp instanceof PayResp) {
            PayLauncher.onWxResp((PayResp) resp);
        }
    }
}
