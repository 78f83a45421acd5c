/*
 * Drives the video call screen under Robolectric, with user 100 logged into IM before each test.
 * The screen is opened either from an outgoing-call intent or from the activity that the app
 * starts for an incoming call. Tests advance the main looper's clock in fixed steps, so the
 * screen's once-a-second timer and its maximum-call-time cutoff can be checked against exact
 * values. MiChatApplication.callStatus is static state the tests read: 1 while a call runs and 0
 * after hang-up or timeout. sentTo counts the messages in a peer's IM conversation, which lets one
 * test check that a refused second call leaves the partner's chat unchanged.
 */
package com.mm.michat.call;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.service.CallHeartService;
import com.mm.michat.login.entity.UserSession;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.tencent.callsdk.ILVCallConstants;
import com.tencent.callsdk.ILVCallManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.CallManager;
import unnamed.CallSession;
import unnamed.LoginHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CallVideoActivity as the launchers open it, over the call SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CallVideoActivityTest {
    /**
     * The activity is named by its class name, and open loads it reflectively; outgoing puts the
     * same name into its intents.
     */
    private static final String SCREEN = "com.mm.michat.call.ui.activity.CallVideoActivity";

    @Before
    public void setUp() {
        // CallManager gets the application before any test places or receives a call.
        CallManager.getInstance().init(RuntimeEnvironment.getApplication());
        // The IM login the app runs for a saved session.
        UserSession.setUserid("100");
        UserSession.setUsersig("sig-100");
        // The 10 ms idle that follows runs whatever the login queued on the main looper, before a
        // test opens the screen.
        LoginHelper.getInstance().login();
        idle(10);
    }

    /**
     * idleFor moves the paused main looper's clock forward by ms and runs every task due in that
     * span, so delayed timers fire at exact times without real waiting.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be looked up straight away.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(SCREEN), intent).setup().get();
    }

    /**
     * Builds user 100's call to 300: isCall 1 marks it as outgoing, callParam carries the peer
     * profile whose nickname the screen shows, and maxCallTime is in seconds (a value of 3 ends
     * the call between 2010 and 3010 ms).
     */
    private static Intent outgoing(int maxCallTime) {
        Intent intent = new Intent().setClassName("com.mm.michat", SCREEN);
        intent.putExtra("HostId", "100");
        intent.putExtra("isCall", 1);
        ArrayList<String> users = new ArrayList<>();
        users.add("300");
        intent.putStringArrayListExtra("CallNumbers", users);
        intent.putExtra("callParam", "{\"userid\":\"300\",\"nickname\":\"Mia\"}");
        intent.putExtra("maxCallTime", maxCallTime);
        return intent;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void outgoingVideoCallConnectsTimesAndHangsUp() throws Exception {
        Activity a = open(outgoing(3600));
        assertEquals("Mia", text(a, R.id.tv_call_nickname));
        idle(10);
        // Ten milliseconds are enough for the call to connect, so the timer that the next check
        // reads starts counting here.
        assertEquals(1, MiChatApplication.callStatus);
        idle(2000);
        // 2000 ms after connecting, the timer shows two elapsed seconds.
        assertEquals("通话时长:00:02", text(a, R.id.tv_call_status));
        a.findViewById(R.id.btn_call_hangup).performClick();
        idle(300);
        assertTrue(a.isFinishing());
        assertEquals(0, MiChatApplication.callStatus);
    }

    @Test
    public void callEndsAtItsMaxCallTime() throws Exception {
        // With a 3-second limit, the screen is still open at 2010 ms and is finishing by 3010 ms.
        Activity a = open(outgoing(3));
        idle(2010);
        assertFalse(a.isFinishing());
        idle(1000);
        assertTrue(a.isFinishing());
        assertEquals(0, MiChatApplication.callStatus);
    }

    private static int sentTo(String peer) {
        // The count starts at -1, so a query that fails or never answers within the idle shows as
        // -1 rather than as an empty conversation.
        final int[] count = {-1};
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getMessage(100, null, new TIMValueCallBack<List<TIMMessage>>() {
            public void onError(int code, String desc) {
            }

            public void onSuccess(List<TIMMessage> msgs) {
                count[0] = msgs.size();
            }
        });
        idle(10);
        return count[0];
    }

    @Test
    public void theEndOfACallAnsweredBusySendsNoRecordToThePartner() throws Exception {
        open(outgoing(3600));
        idle(10);
        int before = sentTo("300");
        // notifyIncoming returns the new call's id; 2 is the call type that AppStart also passes
        // for a video call from a peer.
        int busy = ILVCallManager.getInstance().notifyIncoming("200", 2, "{\"userid\":\"200\"}");
        // the SDK reports the end of the call it answered busy
        CallManager.getInstance().onCallEnd(busy, ILVCallConstants.CALL_END_RESPONDER_REFUSE, "busy");
        idle(300);
        int after = sentTo("300");
        CallManager.getInstance().hangUp(0);
        idle(300);
        // The refused call from 200 must add no message to the conversation with 300, whose call
        // is still running.
        assertEquals(before, after);
    }

    @Test
    public void incomingCallShowsTheInviterAndAcceptConnects() throws Exception {
        int id = ILVCallManager.getInstance().notifyIncoming("200", 2, "{\"userid\":\"200\",\"nickname\":\"Lily\"}");
        idle(10);
        // The incoming call makes the app start the call screen, and that started intent is what
        // opens it here.
        Activity a = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Lily", text(a, R.id.tv_call_center_nickname));
        assertEquals("正在邀请您进行视频聊天~", text(a, R.id.tv_call_center_status));
        // Clearing the recorded services leaves the heartbeat service that accept starts as the
        // next one returned.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        a.findViewById(R.id.btn_call_accept).performClick();
        idle(10);
        idle(1000);
        assertEquals("Lily", text(a, R.id.tv_call_nickname));
        assertEquals("通话时长:00:01", text(a, R.id.tv_call_status));
        // the first heartbeat delivered confirms the call
        Intent heart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric records started services without running them, so the heartbeat service is
        // created and started by hand.
        Robolectric.buildService(CallHeartService.class, heart).create().startCommand(0, 1);
        idle(10);
        assertTrue(CallSession.callConfirmed);
        CallManager.getInstance().hangUp(id);
        idle(300);
        assertTrue(a.isFinishing());
    }
}
