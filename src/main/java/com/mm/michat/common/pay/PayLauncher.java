/*
 * Picks the payment channel from payInfo.paymode: "alipay" goes to the Alipay SDK and any other
 * value goes to WeChat. The Alipay result is posted back to the UI thread from the same call. The
 * WeChat result arrives later through onWxResp, so the WeChat listener is kept in a static field
 * between the two calls. ScreenResult ties these together for a screen: it receives the order as a
 * ReqCallback, starts the payment and turns each outcome into a toast.
 */
package com.mm.michat.common.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.mm.michat.R;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.common.pay.interfaces.AlipayResultListener;
import com.mm.michat.common.pay.interfaces.WxpayResultListener;
import com.mm.michat.personal.entity.PayInfo;
import com.mm.michat.utils.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Hands an order of PayService to Alipay or WeChat; the answer comes back through the listeners.
 */
public class PayLauncher {
    /**
     * Holds at most one pending WeChat listener; a new pay call replaces it and onWxResp clears
     * it.
     */
    private static WxpayResultListener wxListener;

    public static void pay(final Activity activity, final PayInfo payInfo, final AlipayResultListener alipay, WxpayResultListener wxpay) {
        if ("alipay".equals(payInfo.paymode)) {
            // The Alipay call runs on its own thread, and the status is posted back with
            // runOnUiThread so the listener can touch views.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String status = new PayTask(activity).payV2(payInfo.data, true).get("resultStatus");
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alipay.payResult(status);
                        }
                    });
                }
            }).start();
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, payInfo.appid);
        api.registerApp(payInfo.appid);
        wxListener = wxpay;
        // If WeChat is missing or the request cannot be sent, the stored listener is dropped so a
        // later response cannot reach it, and notSupport is called instead.
        if (!api.isWXAppInstalled() || !api.sendReq(PayInfo.getWeixinPayReq(payInfo))) {
            wxListener = null;
            wxpay.notSupport();
        }
    }

    /** WXPayEntryActivity passes WeChat's answer here. */
    public static void onWxResp(PayResp resp) {
        WxpayResultListener listener = wxListener;
        // Clearing the field before dispatch means each stored listener gets at most one answer.
        wxListener = null;
        if (listener == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            listener.payResult(resp);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onCancel();
        } else {
            listener.onError(resp.errCode);
        }
    }

    /** A pay screen's order: paid here once PayService makes it; each answer is shown, a paid order closes the screen. */
    public static class ScreenResult implements ReqCallback<PayInfo>, AlipayResultListener, WxpayResultListener {
        private final Activity activity;

        public ScreenResult(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(PayInfo payInfo) {
            pay(activity, payInfo, this, this);
        }

        @Override
        public void onFail(int errno, String msg) {
            ToastUtil.showShortToastCenter(activity, msg);
        }

        @Override
        public void payResult(String resultStatus) {
            // Only status "9000" counts as paid; any other status, null included, is reported as
            // unfinished.
            if ("9000".equals(resultStatus)) {
                paid();
            } else {
                onCancel();
            }
        }

        @Override
        public void payResult(PayResp resp) {
            paid();
        }

        private void paid() {
            ToastUtil.showShortToastCenter(activity, activity.getString(R.string.pay_success));
            activity.finish();
        }

        @Override
        public void onError(int errCode) {
            ToastUtil.showShortToastCenter(activity, activity.getString(R.string.pay_unfinished));
        }

        @Override
        public void onCancel() {
            ToastUtil.showShortToastCenter(activity, activity.getString(R.string.pay_unfinished));
        }

        @Override
        public void notSupport() {
            ToastUtil.showShortToastCenter(activity, activity.getString(R.string.pay_no_wechat));
        }
    }
}
