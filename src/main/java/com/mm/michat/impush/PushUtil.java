/*
 * Turns incoming IM messages into a system notification and an in-app popup tip while the app is
 * in the background. The single instance subscribes to the MessageEvent singleton in its
 * constructor, so update receives each message MessageEvent notifies with, casts it to TIMMessage
 * and hands non-null ones to PushNotify. PushNotify filters the message, bumps the launcher badge
 * and posts the notification. Every notification reuses one fixed id, so a newer message replaces
 * the previous one instead of stacking, and reset cancels that same id.
 */
package com.mm.michat.impush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.mm.michat.R;
import com.mm.michat.app.Foreground;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.CustomMessage;
import com.mm.michat.chat.entity.MessageFactory;
import com.mm.michat.db.OtherUserInfoDB;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.impush.imevent.MessageEvent;
import com.mm.michat.utils.BadgeUtil;
import com.mm.michat.utils.PopWindowTipUtils;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupReceiveMessageOpt;
import com.tencent.TIMMessage;

import java.util.Observable;
import java.util.Observer;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 消息通知栏提醒
 */
public class PushUtil implements Observer {
    private static final String TAG = PushUtil.class.getSimpleName();

    /**
     * Created eagerly when the class loads, which is also when the constructor subscribes to
     * MessageEvent; no messages are observed until something first touches this class.
     */
    private static PushUtil instance = new PushUtil();

    private static int pushNum = 0;

    /**
     * Shared by notify and cancel, so each new notification overwrites the one already in the
     * tray.
     */
    private final int pushId = 1;

    private PushUtil() {
        MessageEvent.getInstance().addObserver(this);
    }

    public static PushUtil getInstance() {
        return instance;
    }

    /**
     * Filters run in order and each returns silently: app in the foreground, conversation neither
     * group nor one-to-one, message sent by this user, group set to receive without notifying, or
     * a custom message type. Only messages that pass every filter touch the badge.
     */
    private void PushNotify(TIMMessage msg) {
        if (msg == null){
            return;
        }

        if (Foreground.get().isForeground()) return;
        if (msg.getConversation().getType() != TIMConversationType.Group
                && msg.getConversation().getType() != TIMConversationType.C2C)
            return;
        if (msg.isSelf()) return;
        if (msg.getRecvFlag() == TIMGroupReceiveMessageOpt.ReceiveNotNotify)
            return;

        // getChatMessage is called again just below; a null result passes this check, still
        // updates the badge, then skips the notification and popup.
        if (MessageFactory.getChatMessage(msg) instanceof CustomMessage) return;

        ChatMessage message = MessageFactory.getChatMessage(msg);
        setBadgeNum();

        if (message != null) {
            String contentStr = message.getSummary();
            // The title prefers the peer's nickname from the local user-info store and falls back
            // to the sender id carried by the message when no nickname is found.
            String senderStr =  OtherUserInfoDB.getOtherInfoNickname(msg.getConversation().getPeer()) ;
            if (null == senderStr)
                senderStr = message.getSender();

            Log.d(TAG, "recv msg " + contentStr);

            NotificationManager mNotificationManager =
                    (NotificationManager) MiChatApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(MiChatApplication.getContext());
            Intent notificationIntent = new Intent(MiChatApplication.getContext(), HomeActivity.class);

            // SINGLE_TOP with CLEAR_TOP brings back a running HomeActivity and drops the
            // activities above it instead of starting another copy.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP| Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 and flags 0 give the same PendingIntent for every notification, since
            // the intent carries no per-message extras.
            PendingIntent intent = PendingIntent.getActivity(MiChatApplication.getContext(), 0,
                    notificationIntent, 0);
            mBuilder.setContentTitle(senderStr)
                    .setContentText(contentStr)
                    .setContentIntent(intent)
                    .setTicker(senderStr+":"+contentStr)
                    .setWhen(System.currentTimeMillis())
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(R.drawable.shanai_logo);
            Notification notify = mBuilder.build();
            // Auto-cancel removes the notification once the user taps it.
            notify.flags |= Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(pushId, notify);


            Log.i("PushUtil"," id ="+ msg.getConversation().getIdentifer());

            // If a tip popup is already showing, its text and peer are replaced in place instead
            // of opening a second one.
            if (!PopWindowTipUtils.isShow()) {
                PopWindowTipUtils.showPopupWindow(MiChatApplication.getContext(), contentStr,senderStr,msg.getConversation().getPeer());
            }else {
                PopWindowTipUtils.setViewContxt(contentStr,senderStr,msg.getConversation().getPeer());
            }

        }

    }


    /**
     * Reads MiChatApplication.BadgeNum without changing it, so with BadgeNum at 3 both helpers
     * show 4 on every call until something else updates BadgeNum.
     */
    void  setBadgeNum(){
        // 同时使用 BadgeUtil 和 ShortcutBadger 设置桌面角标
        BadgeUtil.setBadgeNum(MiChatApplication.BadgeNum+1);

        ShortcutBadger.applyCount(MiChatApplication.getContext(), MiChatApplication.BadgeNum+1);
    }


    public static void resetPushNum() {
        pushNum = 0;
    }

    public void reset() {
        NotificationManager mNotificationManager =
                (NotificationManager) MiChatApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.cancel(pushId);
    }

    @Override
    public void update(Observable observable, Object data) {
        // The cast requires MessageEvent to pass a TIMMessage or null as the data.
        if (observable instanceof MessageEvent) {
            TIMMessage msg = (TIMMessage) data;
            if (null != msg)
                PushNotify(msg);
        }
    }
}
