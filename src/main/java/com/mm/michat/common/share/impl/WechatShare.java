/*
 * Sends a web-page message to WeChat. The constructor creates and registers the API for appId.
 * share builds a WXMediaMessage around a WXWebpageObject and picks the scene from the share type.
 * The callback hears only whether sendReq accepted the request: onComplete receives the
 * transaction string, onError covers a refused request, and onCancel is never called from here.
 */
package com.mm.michat.common.share.impl;

import android.app.Activity;

import com.mm.michat.common.share.ShareContent;
import com.mm.michat.common.share.interfaces.IShare;
import com.mm.michat.common.share.interfaces.IShareCallBack;
import com.mm.michat.common.share.interfaces.ShareType;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Shares a web page to a WeChat chat or the timeline. WeChat answers in the app's WXEntryActivity,
 * so the callback here only learns whether the request was handed over.
 */
public class WechatShare implements IShare {
    private final IWXAPI api;

    public WechatShare(Activity activity, String appId) {
        api = WXAPIFactory.createWXAPI(activity, appId, true);
        // Registration runs once at construction, before any sendReq.
        api.registerApp(appId);
    }

    @Override
    public void share(ShareContent shareContent, IShareCallBack shareCallBack) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(shareContent.url));
        message.title = shareContent.title;
        message.description = shareContent.content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond time keeps successive transaction ids distinct. The same string is
        // passed to onComplete so that a later WeChat response can be matched to it.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // WECHAT_FRIENDS maps to the timeline scene. Every other type, including WECHAT, maps to a
        // chat session.
        req.scene = shareContent.shareType == ShareType.WECHAT_FRIENDS
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // True only means WeChat took the request, not that the user finished sharing.
        if (api.sendReq(req)) {
            shareCallBack.onComplete(req.transaction);
        } else {
            shareCallBack.onError(new Exception("WeChat is not available"));
        }
    }
}
