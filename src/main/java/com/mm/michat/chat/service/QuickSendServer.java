/*
 * Sends a gift message to one user from a background service, driven entirely by intent extras.
 * The only accepted type is TYPE_CUSTOM_GIFT: the extras become the gift JSON, which is wrapped as
 * a string inside the IM payload and sent through ChatService. Each start stops itself by its own
 * startId once the send succeeds or fails.
 */
package com.mm.michat.chat.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.JsonObject;
import com.mm.framework.klog.KLog;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.CustomMessage;
import com.mm.michat.common.callback.ReqCallback;

import unnamed.CallMessageTypes;
import unnamed.ChatService;

/**
 * Sends a quick IM message to SERVICE_USER_ID in the background. Type 3: a custom gift message,
 * {"UserAction":800,"ActionParam":"[礼物]","CustomInfo":"{gifturl,userid,count,giftid,name}"}
 * in the custom element's data.
 */
public class QuickSendServer extends Service {

    /**
     * Intent extra keys read by onStartCommand; SERVICE_USER_ID is both the recipient and the
     * userid written into the gift data.
     */
    public static final String QUICK_SEND_TYPE = "quick_send_type";
    public static final String QUICK_SEND_CUSTOM_GIFT_URL = "quick_send_custom_gift_url";
    public static final String QUICK_SEND_CUSTOM_GIFT_NUM = "quick_send_custom_gift_num";
    public static final String QUICK_SEND_CUSTOM_GIFT_ID = "quick_send_custom_gift_id";
    public static final String QUICK_SEND_CUSTOM_GIFT_NAME = "quick_send_custom_gift_name";
    public static final String SERVICE_USER_ID = "service_user_id";

    public static final int TYPE_CUSTOM_GIFT = 3;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent or any other type ends this start at once without sending.
        if (intent == null || intent.getIntExtra(QUICK_SEND_TYPE, 0) != TYPE_CUSTOM_GIFT) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String userId = intent.getStringExtra(SERVICE_USER_ID);
        JsonObject info = new JsonObject();
        info.addProperty("gifturl", intent.getStringExtra(QUICK_SEND_CUSTOM_GIFT_URL));
        info.addProperty("userid", userId);
        // The count defaults to 1 when the extra is absent.
        info.addProperty("count", intent.getIntExtra(QUICK_SEND_CUSTOM_GIFT_NUM, 1));
        info.addProperty("giftid", intent.getStringExtra(QUICK_SEND_CUSTOM_GIFT_ID));
        info.addProperty("name", intent.getStringExtra(QUICK_SEND_CUSTOM_GIFT_NAME));
        JsonObject json = new JsonObject();
        json.addProperty("UserAction", CallMessageTypes.MSG_CODE_800);
        json.addProperty("ActionParam", "[礼物]");
        // CustomInfo holds the gift object as a JSON string, escaped inside the outer JSON, not as
        // a nested object. Readers must parse it a second time.
        json.addProperty("CustomInfo", info.toString());

        TIMCustomElem elem = new TIMCustomElem();
        // getBytes() uses the platform default charset, which is UTF-8 on Android, so the Chinese
        // ActionParam survives the encoding.
        elem.setData(json.toString().getBytes());
        elem.setDesc("[礼物]");
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        // Through the chat's sender, so an open chat with userId shows the gift row.
        new ChatService(userId, TIMConversationType.C2C)
                .sendMessage(new CustomMessage(msg), new ReqCallback<ChatMessage>() {
                    @Override
                    public void onFail(int code, String desc) {
                        KLog.w("gift message not sent: " + code + " " + desc);
                        // stopSelf(startId) stops the service only if no newer start has arrived,
                        // so a second gift sent meanwhile still completes.
                        stopSelf(startId);
                    }

                    @Override
                    public void onSuccess(ChatMessage chatMessage) {
                        stopSelf(startId);
                    }
                });
        return START_NOT_STICKY;
    }
}
