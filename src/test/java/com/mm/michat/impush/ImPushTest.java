/*
 * Robolectric tests of the IM and push path, run against a test ApiServer. IMEventService and
 * LiveServiceA are run by hand in startAppServices, with LiveServiceA's binder registered first.
 * Fake incoming texts then go through TIMManager to check the notification, the badge, the
 * foreground popup and logout. A separate test sends push token and push message broadcasts. setUp
 * fills the session before any service runs, and tearDown destroys any IM service a test left
 * running.
 */
package com.mm.michat.impush;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.huawei.android.pushagent.PushReceiver;
import com.mm.michat.R;
import com.mm.michat.TestServer;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.KeepLiveService.LiveServiceA;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.db.OtherUserInfoDB;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.server.ApiServer;
import com.mm.michat.utils.SPUtil;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;


import unnamed.LogoutEvent;
import unnamed.ServiceRegistry;

import static com.mm.michat.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImPushTest {

    private Application app;
    private ApiServer server;
    private ServiceController<IMEventService> im;

    @Before
    public void setUp() throws Exception {
        // The server is kept so tests can read what the app uploaded to it.
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // The userid and signature are set before any service starts, since the IM login below
        // uses the session.
        UserSession.setUserid("10001");
        UserSession.setUsersig("sig-10001");
    }

    @After
    public void tearDown() {
        // im is set only by startAppServices; a test that destroys it itself nulls it, so it is
        // not destroyed twice.
        if (im != null) {
            im.destroy();
        }
    }

    /** A text from the sender, as the IM SDK hands it to the app. */
    private static void deliverText(String sender, String body) {
        // One text element per message; the sender id is what the notification and popup tests
        // later look up.
        TIMMessage msg = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText(body);
        msg.addElement(text);
        msg.setSender(sender);
        TIMManager.getInstance().deliverIncoming(msg);
    }

    @Test
    public void backgroundMessagesNotifyWithNicknameAndCountOnTheBadge() throws Exception {
        // A launcher that takes badge counts, as ShortcutBadger's default badger looks for.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "launcher";
        launcher.activityInfo.name = "launcher.Badges";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);
        // Mei's profile is cached the way opening it caches it.
        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
        param.userid = "10002";
        // The callbacks are left empty; the test waits on the database instead, until the nickname
        // for 10002 can be read.
        new UserService().getUserinfo(param, new ReqCallback<OtherUserInfoReqParam>() {
            public void onSuccess(OtherUserInfoReqParam data) {
            }

            public void onFail(int errno, String msg) {
            }
        });
        assertTrue(waitFor(() -> OtherUserInfoDB.getOtherInfoNickname("10002") != null));
        // unreadCount is static and survives between tests; resetting it makes the expected badge
        // of 2 count just the two texts below.
        MiChatApplication.unreadCount = 0;
        startAppServices();
        // The wait for the IM login the service starts means the texts below reach a logged-in
        // client.
        assertTrue(waitFor(() -> ILiveLoginManager.getInstance().isLogin()));

        deliverText("10002", "hello");

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both texts share notification id 1, so the second replaces the first rather than adding
        // another.
        assertTrue(waitFor(() -> shadowOf(nm).getNotification(1) != null));
        Notification n = shadowOf(nm).getNotification(1);
        // The title is the cached nickname of 10002, not the raw id.
        assertEquals("Mei", shadowOf(n).getContentTitle().toString());
        assertEquals("hello", shadowOf(n).getContentText().toString());
        // A second peer's text: the badge counts both.
        deliverText("10003", "are you there");
        // The update to id 1 arrives asynchronously, so the test waits for its new text.
        assertTrue(waitFor(() -> "are you there".equals(shadowOf(shadowOf(nm).getNotification(1)).getContentText().toString())));
        Intent badge = null;
        // The last BADGE_COUNT_UPDATE broadcast is kept, since it carries the count after both
        // texts; the -1 default marks a missing extra.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) {
                badge = i;
            }
        }
        assertEquals(2, badge.getIntExtra("badge_count", -1));
    }

    @Test
    public void foregroundMessageShowsThePopupInsteadOfANotification() throws Exception {
        startAppServices();
        // A resumed HomeActivity puts the app in the foreground, which must route the text to a
        // popup.
        Robolectric.buildActivity(HomeActivity.class).setup();
        deliverText("10003", "hi there");
        assertTrue(waitFor(() -> shadowOf(app).getLatestPopupWindow() != null));
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("hi there", ((TextView) popup.findViewById(R.id.tv_popup_details)).getText().toString());
        // The popup title is the bare sender id 10003, as no nickname was cached for it here.
        assertEquals("10003", ((TextView) popup.findViewById(R.id.tv_popup_title)).getText().toString());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing may be posted at id 1, the id the background notification uses.
        assertNull(shadowOf(nm).getNotification(1));
    }

    @Test
    public void logoutEventLeavesImAndStopsTheService() throws Exception {
        startAppServices();
        assertTrue(waitFor(() -> ILiveLoginManager.getInstance().isLogin()));
        EventBus.getDefault().post(new LogoutEvent());
        // Checked without waiting: the service must already have stopped itself when post returns.
        assertTrue(shadowOf(im.get()).isStoppedBySelf());
        // The IM logout finishes asynchronously, hence the wait for an empty login user.
        assertTrue(waitFor(() -> TIMManager.getInstance().getLoginUser().isEmpty()));
        // After destroy, as the system would do after stopSelf, the registry must no longer hold
        // the service.
        im.destroy();
        im = null;
        assertNull(ServiceRegistry.getInstance().get(IMEventService.class));
    }

    @Test
    public void tokenIsStoredAndUploaded() throws Exception {
        // setPackage keeps the token broadcast inside the app, where the push receiver handles it.
        app.sendBroadcast(new Intent(PushReceiver.ACTION_TOKEN).setPackage(app.getPackageName())
                .putExtra("device_token", "hw-token-1").putExtra("belongId", "1"));
        // Idling the main looper runs the receiver before the stored token is read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hw-token-1", new SPUtil("sys_setting").getString(SPUtil.HUAWEI_PUSH_TOKEN));
        // The upload reaches the server later, so the test waits for user 10001's record to gain a
        // pushtoken.
        assertTrue(waitFor(() -> server.getUser("10001").has("pushtoken")));
        assertEquals("hw-token-1", server.getUser("10001").get("pushtoken").getAsString());

        // A push message starts the IM services.
        shadowOf(app).clearStartedServices();
        // Earlier started services are cleared, so the next two popped intents are the ones this
        // push message started; its payload is an empty JSON object.
        app.sendBroadcast(new Intent(PushReceiver.ACTION_PUSH_MSG).setPackage(app.getPackageName())
                .putExtra("msg_data", "{}".getBytes("UTF-8")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IMEventService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // IMEventService must be started before LiveServiceA.
        assertEquals(LiveServiceA.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Runs the services the app started as the system would, LiveServiceA bound by IMEventService. */
    private void startAppServices() {
        // This relies on the app having started IMEventService and then LiveServiceA; only the
        // first intent's class is checked.
        Intent imIntent = shadowOf(app).getNextStartedService();
        Intent liveIntent = shadowOf(app).getNextStartedService();
        assertEquals(IMEventService.class.getName(), imIntent.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1.
        LiveServiceA live = Robolectric.buildService(LiveServiceA.class, liveIntent).create().startCommand(0, 1).get();
        // The live binder is registered before IMEventService is created, so when IMEventService
        // binds to LiveServiceA it gets this running instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LiveServiceA.class), live.onBind(liveIntent));
        im = Robolectric.buildService(IMEventService.class, imIntent).create().startCommand(0, 1);
        // Creating and starting IMEventService must register it in ServiceRegistry and make at
        // least one binding.
        assertEquals(im.get(), ServiceRegistry.getInstance().get(IMEventService.class));
        assertFalse(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

}
