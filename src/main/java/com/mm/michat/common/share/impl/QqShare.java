/*
 * Shares a web page to QQ through the Tencent SDK. The constructor creates the SDK instance. share
 * copies ShareContent into a Bundle under the SDK's keys, then passes it to send with a listener
 * that forwards each SDK outcome to the caller's IShareCallBack. send is the one overridable step,
 * and subclasses redirect it to another target. releaseResource clears both fields, and any later
 * share returns at once.
 */
package com.mm.michat.common.share.impl;

import android.app.Activity;
import android.os.Bundle;

import com.mm.michat.common.share.ShareContent;
import com.mm.michat.common.share.interfaces.IShare;
import com.mm.michat.common.share.interfaces.IShareCallBack;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/** Shares a web page to QQ through the QQ SDK. */
public class QqShare implements IShare {
    /**
     * The UI parent for the SDK share call; releaseResource sets it to null.
     */
    protected Activity activity;
    protected Tencent tencent;

    public QqShare(Activity activity, String appId) {
        this.activity = activity;
        // The SDK instance is built from the application context; the activity itself is handed
        // over only at share time.
        tencent = Tencent.createInstance(appId, activity.getApplicationContext());
    }

    @Override
    public void share(ShareContent shareContent, final IShareCallBack shareCallBack) {
        // Once releaseResource has run, share returns here without calling the callback at all.
        if (tencent == null) {
            return;
        }
        Bundle params = new Bundle();
        // Null ShareContent fields are stored as null values under these keys.
        params.putString("title", shareContent.title);
        params.putString("summary", shareContent.content);
        params.putString("targetUrl", shareContent.url);
        params.putString("imageUrl", shareContent.imageUrl);
        send(params, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                shareCallBack.onComplete(response);
            }

            @Override
            public void onError(UiError error) {
                // The SDK's UiError becomes an Exception whose message is error.toString().
                shareCallBack.onError(new Exception(error.toString()));
            }

            @Override
            public void onCancel() {
                shareCallBack.onCancel();
            }
        });
    }

    /**
     * Overridden by QZoneShare to call shareToQzone with the same Bundle and listener.
     */
    protected void send(Bundle params, IUiListener listener) {
        tencent.shareToQQ(activity, params, listener);
    }

    /** Drops the activity and SDK instance; a later share does nothing. */
    public void releaseResource() {
        activity = null;
        tencent = null;
    }
}
