/*
 * Callbacks for a WeChat pay flow: a result response, an error code, a cancel, or no support.
 */
package com.mm.michat.common.pay.interfaces;

import com.tencent.mm.sdk.modelpay.PayResp;

public interface WxpayResultListener {
    void payResult(PayResp resp);

    void onError(int errCode);

    void onCancel();

    void notSupport();
}
