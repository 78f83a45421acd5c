package com.mm.michat.links;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.mm.michat.TestServer;
import com.mm.michat.common.base.WebVIewSetting;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.login.entity.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.DeepLinkHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {

    private HomeActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        UserSession.setUserid("10001");
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    private Intent awaitStarted() throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 500 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadow.getNextStartedActivity();
            Thread.sleep(10);
        }
        return started;
    }

    @Test
    public void userinfoLinkFromAWebPageOpensTheProfileOfThatUser() throws Exception {
        WebVIewSetting setting = new WebVIewSetting(new WebView(activity));
        setting.setWebviewSetting();
        assertTrue(setting.adWebViewClient.shouldOverrideUrlLoading(setting.webView, "in://userinfo?userid=10002"));
        Intent started = shadow.getNextStartedActivity();
        assertEquals("com.mm.michat.home.ui.activity.OtherUserInfoActivity", started.getComponent().getClassName());
        assertEquals("10002", started.getStringExtra("userid"));
    }

    @Test
    public void videoLinkRunsThePreCallCheckAndOpensTheCallWithTheCheckedTime() throws Exception {
        DeepLinkHandler.handleUrl("in://video?userid=10002", activity);
        Intent started = awaitStarted();
        assertEquals("com.mm.michat.call.ui.activity.CallVideoActivity", started.getComponent().getClassName());
        // 500 coins at 20 a minute: 25 minutes
        assertEquals(1500, started.getIntExtra("maxCallTime", 0));
    }

    @Test
    public void webLinksOfBothRoutersReachTheWebScreen() throws Exception {
        DeepLinkHandler.handleUrl("web://http://127.0.0.1/help.html", activity);
        Intent started = shadow.getNextStartedActivity();
        ResolveInfo info = activity.getPackageManager().resolveActivity(started, 0);
        assertEquals("com.mm.michat.common.activity.WebActivity", info.activityInfo.name);
        started = new Intent("android.intent.action.webActivity");
        info = activity.getPackageManager().resolveActivity(started, 0);
        assertEquals("com.mm.michat.common.activity.WebActivity", info.activityInfo.name);
    }

    @Test
    public void unknownLinksAreIgnored() throws Exception {
        assertFalse(DeepLinkHandler.handleUrl("foo://bar?userid=10002", activity));
        assertFalse(DeepLinkHandler.handleUrl("in://nosuchpage", activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadow.getNextStartedActivity());
    }
}
