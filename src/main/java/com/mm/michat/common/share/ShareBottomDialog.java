/*
 * Wires five buttons to one click handler. Two send a web page message to WeChat with different
 * scenes, one calls the QQ SDK with a parameter bundle, one copies the link to the clipboard, and
 * cancel does nothing more. Every click ends by dismissing the sheet. The context and ShareInfo
 * passed to the constructor supply the SDK app ids and the link's title, text, picture and
 * address.
 */
package com.mm.michat.common.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mm.michat.R;
import com.mm.michat.common.entity.ShareInfo;
import com.mm.michat.utils.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * Bottom sheet sharing a link to WeChat friends or moments, to QQ, or to the clipboard.
 */
public class ShareBottomDialog extends DialogFragment implements View.OnClickListener {
    private Context context;
    private ShareInfo share;

    public ShareBottomDialog() {
    }

    public ShareBottomDialog(Context context, ShareInfo share) {
        this.context = context;
        // A null ShareInfo becomes an empty one, so later reads get null fields instead of failing
        // on the object.
        this.share = share == null ? new ShareInfo() : share;
    }

    public void show(FragmentManager fm) {
        show(fm, "ShareBottomDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sharebottom, container, false);
        // The dialog itself is the listener, and onClick tells the buttons apart by id.
        for (int id : new int[]{R.id.tv_share_wechat, R.id.tv_share_moments, R.id.tv_share_qq, R.id.tv_share_link, R.id.tv_cancel}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Set in onStart, once the dialog's window exists, to pin the sheet to the bottom at
            // full width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.tv_share_moments:
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.tv_share_qq:
                // Keys of the QQ SDK's QQShare (SHARE_TO_QQ_*).
                Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", share.title);
                params.putString("summary", share.body);
                params.putString("targetUrl", share.url);
                params.putString("imageUrl", share.imgurl);
                // shareToQQ takes an Activity, so the context passed in must be one; the share
                // result callbacks do nothing here.
                Tencent.createInstance(share.qq_shareappid, context).shareToQQ((Activity) context, params, new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                    }

                    @Override
                    public void onError(UiError error) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.tv_share_link:
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled with the title and holds only the link address.
                clipboard.setPrimaryClip(ClipData.newPlainText(share.title, share.url));
                ToastUtil.showShortToastCenter(context.getString(R.string.profile_link_copied));
                break;
        }
        // Reached for every button, cancel included, since no case in the switch returns early.
        dismissAllowingStateLoss();
    }

    private void shareToWeChat(int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, share.wx_shareappid);
        api.registerApp(share.wx_shareappid);
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(share.url));
        msg.title = share.title;
        msg.description = share.body;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request a distinct transaction tag.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends to a chat and WXSceneTimeline to moments.
        req.scene = scene;
        api.sendReq(req);
    }
}
