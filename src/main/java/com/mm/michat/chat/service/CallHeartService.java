/*
 * Runs the call heartbeat as a started service. Each start that carries a CallHeart extra replaces
 * the heart, resets the confirmation flag and restarts a single send loop on the main-thread
 * handler. Every tick sends one IM message and schedules the next one INTERVAL later, and
 * onDestroy ends the loop. The flag makes sure the confirmation event is posted at most once per
 * start.
 */
package com.mm.michat.chat.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.gson.Gson;
import com.mm.michat.call.entity.CallHeart;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.CallMessageTypes;
import unnamed.CallConfirmedEvent;

/**
 * While a call is connected, sends the call heartbeat (IM custom message 136 carrying the
 * CallHeart) to the peer every 10 s. The first heartbeat delivered confirms the call to the call
 * screen (CallConfirmedEvent), which then lifts the 45 s limit of an unconfirmed call.
 */
public class CallHeartService extends Service {
    public static final String EXTRA_CALL_HEART = "call_heart";
    static final long INTERVAL = 10000;

    /**
     * Bound to the main looper, so beat and every reschedule run on the UI thread whichever thread
     * started the service.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CallHeart heart;
    private boolean confirmed;
    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            // Sends before rescheduling, so the first heartbeat goes out at once and later ones
            // follow every 10 s, e.g. at 0 s, 10 s and 20 s after the start.
            sendHeart();
            handler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without the extra changes nothing, and an already running loop keeps its current
        // heart.
        if (intent != null && intent.getSerializableExtra(EXTRA_CALL_HEART) != null) {
            heart = (CallHeart) intent.getSerializableExtra(EXTRA_CALL_HEART);
            confirmed = false;
            // Removing the pending beat before posting keeps exactly one loop alive when the
            // service is started again during a call.
            handler.removeCallbacks(beat);
            handler.post(beat);
        }
        // START_NOT_STICKY: if the process is killed the service is not recreated, so no heartbeat
        // loop restarts without a heart.
        return START_NOT_STICKY;
    }

    private void sendHeart() {
        try {
            // ActionParam is the CallHeart serialised by Gson and embedded as a JSON object, not
            // as a string. The same text goes into both the element's data (UTF-8 bytes) and its
            // desc.
            JSONObject data = new JSONObject().put("UserAction", CallMessageTypes.MSG_CODE_136)
                    .put("ActionParam", new JSONObject(new Gson().toJson(heart)));
            TIMCustomElem elem = new TIMCustomElem();
            elem.setData(data.toString().getBytes("UTF-8"));
            elem.setDesc(data.toString());
            TIMMessage msg = new TIMMessage();
            msg.addElement(elem);
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, heart.friendid).sendOnlineMessage(msg, new TIMValueCallBack<TIMMessage>() {
                // Failed sends are dropped; the next tick simply tries again 10 s later.
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(TIMMessage message) {
                    // The heart check stops a reply that arrives after onDestroy from posting a
                    // confirmation for an ended call.
                    if (!confirmed && heart != null) {
                        confirmed = true;
                        EventBus.getDefault().post(new CallConfirmedEvent(true));
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while building or sending is only printed. The loop keeps running
            // because beat reschedules itself regardless.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(beat);
        heart = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
