/*
 * Builds the Intent that starts CallVideoActivity for three cases: placing a call, answering one,
 * and going back to a call in progress. All three go through callIntent, which writes the HostId,
 * CallId, CallType, isCall and CallNumbers extras that CallBaseActivity.getIntentData reads back.
 * The outgoing path adds callParam and maxCallTime, the answering path adds inviteParam, and
 * restoreIntent adds entryStatus. restoreIntent reads CallSession's static fields, so the screen
 * it rebuilds depends on those fields still holding the current call's values.
 */
package com.mm.michat.call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mm.michat.call.ui.activity.CallVideoActivity;

import com.tencent.callsdk.ILVIncomingNotification;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import java.util.ArrayList;

import unnamed.CallSession;

/**
 * Opens the call screen: makeCall* for a call this user places (the in://video and in://voice
 * links, the chat screen), acceptCall* for an incoming call told by CallManager. Type 2 is video,
 * 1 audio; both use CallVideoActivity.
 */
public class CallIntentManager {
    public static void makeCallVideo(Context context, String userid, String json, int maxCallTime) {
        makeCall(context, userid, json, maxCallTime, 2);
    }

    public static void makeCallAudio(Context context, String userid, String json, int maxCallTime) {
        makeCall(context, userid, json, maxCallTime, 1);
    }

    public static void acceptCallVideo(Context context, int callId, ILVIncomingNotification notification) {
        acceptCall(context, callId, notification, 2);
    }

    public static void acceptCallAudio(Context context, int callId, ILVIncomingNotification notification) {
        acceptCall(context, callId, notification, 1);
    }

    private static void makeCall(Context context, String userid, String json, int maxCallTime, int callType) {
        // An outgoing call is hosted by this user, has no call id yet and has isCall 1.
        // CallBaseActivity reads CallId 0 as "this side dials" and takes CallNumbers[0] (userid)
        // as the friend.
        Intent intent = callIntent(context, ILiveLoginManager.getInstance().getMyUserId(), 0, callType, 1, userid);
        intent.putExtra("callParam", json);
        intent.putExtra("maxCallTime", maxCallTime);
        context.startActivity(intent);
    }

    private static void acceptCall(Context context, int callId, ILVIncomingNotification notification, int callType) {
        String sponsor = notification.getSponsorId();
        // The sponsor is both the host and the only entry in CallNumbers. With a non-zero callId,
        // CallBaseActivity takes HostId as the friend, so either way it is the sponsor. isCall 0
        // marks the answering side.
        Intent intent = callIntent(context, sponsor, callId, callType, 0, sponsor);
        intent.putExtra("inviteParam", notification.getUserInfo());
        context.startActivity(intent);
    }

    /** Brings back the screen of the call in progress (from the float window or the notification). */
    public static Intent restoreIntent(Context context) {
        // callMode 0 matches the isCall 0 that acceptCall passes, so on the answering side the
        // host is the peer. For example, answering a call from "A" restores HostId "A" with isCall
        // 0; otherwise this user is the host.
        String host = CallSession.callMode == 0 ? CallSession.friendId : ILiveLoginManager.getInstance().getMyUserId();
        Intent intent = callIntent(context, host, CallSession.callId, CallSession.callType, CallSession.callMode, CallSession.friendId);
        // With entryStatus present, CallBaseActivity takes CallNumbers[0] as the friend even when
        // CallId is non-zero.
        intent.putExtra("entryStatus", 1);
        return intent;
    }

    private static Intent callIntent(Context context, String hostId, int callId, int callType, int isCall, String friendId) {
        Intent intent = new Intent(context, CallVideoActivity.class);
        intent.putExtra("HostId", hostId);
        intent.putExtra("CallId", callId);
        intent.putExtra("CallType", callType);
        intent.putExtra("isCall", isCall);
        ArrayList<String> users = new ArrayList<>();
        users.add(friendId);
        intent.putStringArrayListExtra("CallNumbers", users);
        // Starting an activity from a non-Activity context, such as a service or the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
