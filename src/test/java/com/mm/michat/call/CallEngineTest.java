package com.mm.michat.call;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.service.CallHeartService;
import com.tencent.callsdk.ILVCallManager;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.CallEvent;
import unnamed.CallManager;
import unnamed.CallSession;
import unnamed.CallStatusEvent;
import unnamed.FlagHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The call engine as the IM service wires it: CallManager over the call SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CallEngineTest {
    private final List<Object> events = new ArrayList<>();
    private Application app;

    @Subscribe
    public void on(CallStatusEvent e) {
        events.add(e);
    }

    @Subscribe
    public void on(CallEvent e) {
        events.add(e);
    }

    @Subscribe
    public void on(FlagHolder e) {
        events.add(e);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        CallManager.getInstance().init(app);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private CallStatusEvent status(int code) {
        for (Object e : events) {
            if (e instanceof CallStatusEvent && ((CallStatusEvent) e).status == code) {
                return (CallStatusEvent) e;
            }
        }
        return null;
    }

    @Test
    public void incomingCallOpensTheScreenWithTheInviterAndAcceptConnectsIt() {
        shadowOf(app).clearStartedServices();
        int id = ILVCallManager.getInstance().notifyIncoming("200", 2, "{\"userid\":\"200\",\"nickname\":\"Lily\"}");
        idle(10);
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals("com.mm.michat.call.ui.activity.CallVideoActivity", screen.getComponent().getClassName());
        assertEquals("200", screen.getStringExtra("HostId"));
        assertEquals(id, screen.getIntExtra("CallId", -1));
        assertEquals(0, screen.getIntExtra("isCall", -1));
        assertTrue(screen.getStringExtra("inviteParam").contains("Lily"));
        assertEquals(2, MiChatApplication.callStatus);

        CallManager.getInstance().acceptCall2(id, "200", 2, 1.8f, 0f);
        idle(10);
        assertEquals(id, status(3).callid);
        Intent heart = shadowOf(app).getNextStartedService();
        assertEquals(CallHeartService.class.getName(), heart.getComponent().getClassName());

        // the first heartbeat delivered confirms the call
        ILiveLoginManager.getInstance().iLiveLogin("100", "sig", null);
        idle(10);
        Robolectric.buildService(CallHeartService.class, heart).create().startCommand(0, 1);
        idle(10);
        assertTrue(events.get(events.size() - 1) instanceof FlagHolder);

        CallManager.getInstance().hangUp(id);
        idle(300);
        assertEquals(id, status(4).callid);
        assertEquals(0, MiChatApplication.callStatus);
        assertTrue(MiChatApplication.callUserList.isEmpty());
    }

    @Test
    public void outgoingCallConnectsAndTicks() {
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int id = CallManager.getInstance().makeCall2(am, "300", 2, 1.8f, 0f);
        assertTrue(id > 0);
        assertEquals(1, MiChatApplication.callStatus);
        idle(10);
        assertEquals(id, status(3).callid);

        CallSession.getInstance().onCallConnected();
        CallSession.getInstance().startCallTiming();
        idle(3100);
        CallEvent last = null;
        for (Object e : events) {
            if (e instanceof CallEvent) {
                last = (CallEvent) e;
            }
        }
        assertEquals(3, last.type);
        assertTrue(last.time >= 3000);
        CallManager.getInstance().hangUp(id);
        idle(300);
        assertEquals(0, CallSession.callDuration);
    }
}
