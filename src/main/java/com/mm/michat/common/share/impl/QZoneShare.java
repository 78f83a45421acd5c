/*
 * Shares to QZone with everything QqShare does: the parameter Bundle and the callback adapter are
 * reused, and only the SDK call in send is replaced.
 */
package com.mm.michat.common.share.impl;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;

/** Shares a web page to QZone. */
public class QZoneShare extends QqShare {

    public QZoneShare(Activity activity, String appId) {
        super(activity, appId);
    }

    @Override
    protected void send(Bundle params, IUiListener listener) {
        tencent.shareToQzone(activity, params, listener);
    }
}
