/*
 * Robolectric tests of how app links are routed, whether they come from DeepLinkHandler.handleUrl
 * or from the two WebView setups' shouldOverrideUrlLoading. Each test feeds a link from one
 * resumed HomeActivity and reads the intent it starts from that activity's shadow. awaitStarted
 * covers links that open their screen only after an asynchronous step. They also check that
 * unknown links start nothing and that only pages under HttpApi.BASE_URL are loaded by the client
 * with the user header.
 */
package com.mm.michat.links;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.mm.michat.TestServer;
import com.mm.michat.common.api.HttpApi;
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
import unnamed.WebViewConfigurer;

import static com.mm.michat.TestServer.waitFor;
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
        // Session user 10001 is the value API-server pages must receive as X-API-USERID.
        UserSession.setUserid("10001");
        // Every link is handled from this one resumed HomeActivity, whose shadow records the
        // intents it starts.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    private Intent awaitStarted() throws Exception {
        // peek leaves the intent queued so the following get returns it; links whose screen opens
        // after an asynchronous step need this wait.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void userinfoLinkFromAWebPageOpensTheProfileOfThatUser() throws Exception {
        WebVIewSetting setting = new WebVIewSetting(new WebView(activity));
        setting.setWebviewSetting();
        // Returning true means the client took the link itself; the profile screen must then be
        // queued with the userid from the query.
        assertTrue(setting.adWebViewClient.shouldOverrideUrlLoading(setting.webView, "in://userinfo?userid=10002"));
        Intent started = shadow.getNextStartedActivity();
        assertEquals("com.mm.michat.home.ui.activity.OtherUserInfoActivity", started.getComponent().getClassName());
        assertEquals("10002", started.getStringExtra("userid"));
    }

    @Test
    public void videoLinkRunsThePreCallCheckAndOpensTheCallWithTheCheckedTime() throws Exception {
        // The video link must run the pre-call check first and only then open the call screen.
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
    public void eachLinkKindOpensItsScreenWithItsExtras() throws Exception {
        // The data parameter is URL-encoded JSON with one product; fastpay and fastvip share it
        // and differ only in the more extra.
        String data = "data=%5B%7B%22productid%22%3A%22p1%22%2C%22name%22%3A%22100%20coins%22%7D%5D&title=Coins";
        // Each row holds the link, the target class under com.mm.michat, an extra name and its
        // expected value, with null meaning no extra is checked; main, message and trendlist all
        // open HomeActivity and differ only in location.
        String[][] links = {
                {"in://main", "home.ui.activity.HomeActivity", "location", "0"},
                {"in://message", "home.ui.activity.HomeActivity", "location", "3"},
                {"in://trendlist", "home.ui.activity.HomeActivity", "location", "1"},
                {"in://usertrend?userid=10002", "personal.ui.activity.TrendsActivity", "userid", "10002"},
                {"in://fastpay?" + data, "home.ui.activity.FastActivity", "more", "1"},
                {"in://fastvip?" + data, "home.ui.activity.FastActivity", "more", "0"},
                {"in://sendgift?userid=10002", "home.ui.activity.GiftShopActivity", "userid", "10002"},
                {"in://voice?userid=10002", "call.ui.activity.CallVideoActivity", "maxCallTime", "3000"},
                {"in://sendmsg?userid=10002", "chat.ui.activity.MiChatActivity", null, null},
                {"in://myphotos", "personal.ui.activity.MyPhotoActivity", null, null},
                {"in://Feedback", "personal.ui.activity.FeedbackActivity", null, null},
                {"in://visitorrecord", "personal.ui.activity.MyAccessActivity", null, null},
                {"in://buyvip", "personal.ui.activity.VipActivity", null, null},
                {"in://payment", "personal.ui.activity.PayMoneyActivity", null, null},
                {"in://settings", "personal.ui.activity.SystemSettingActivity", null, null},
                {"in://setmyinfo", "personal.ui.activity.SetUserInfoActivity", null, null},
                {"in://addtrend", "personal.ui.activity.AddTrendsActivity", null, null},
        };
        for (String[] link : links) {
            DeepLinkHandler.handleUrl(link[0], activity);
            Intent started = awaitStarted();
            // The link is passed as the assert message, so a failure names its row.
            assertEquals(link[0], "com.mm.michat." + link[1], started.getComponent().getClassName());
            if (link[2] != null) {
                // String.valueOf lets int and String extras be compared against the same string
                // column.
                assertEquals(link[0], link[3], String.valueOf(started.getExtras().get(link[2])));
            }
            // Each target screen is also built and set up with the intent it was given, so its
            // start-up must accept those extras.
            Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
            // Queued intents, including anything the built screen started, are drained, so the
            // next row's awaitStarted sees only its own intent.
            while (shadow.getNextStartedActivity() != null) {
                // what the screen itself starts (e.g. a permission request)
            }
        }
        // power and goto links open the system's own pages
        DeepLinkHandler.handleUrl("in://power?type=window", activity);
        // The power link must open a page whose data is this app's package URI.
        assertEquals("package:com.mm.michat", awaitStarted().getDataString());
        DeepLinkHandler.handleUrl("goto://http://127.0.0.1/x.html", activity);
        assertEquals("http://127.0.0.1/x.html", awaitStarted().getDataString());
    }

    @Test
    public void unknownLinksAreIgnored() throws Exception {
        assertFalse(DeepLinkHandler.handleUrl("foo://bar?userid=10002", activity));
        assertFalse(DeepLinkHandler.handleUrl("in://nosuchpage", activity));
        // Pending main-looper tasks are run first, so a deferred start would already be queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void userHeadersGoOnlyToTheApiServerAndItsLinksLoadOnce() throws Exception {
        WebVIewSetting setting = new WebVIewSetting(new WebView(activity));
        setting.setWebviewSetting();
        WebViewConfigurer configurer = new WebViewConfigurer(new WebView(activity));
        configurer.configure();
        // Pages on other hosts return false and the client loads nothing itself, leaving the load
        // to the WebView without added headers.
        assertFalse(setting.adWebViewClient.shouldOverrideUrlLoading(setting.webView, "http://example.org/help.html"));
        assertFalse(configurer.webViewClient.shouldOverrideUrlLoading(configurer.webView, "http://example.org/help.html"));
        assertNull(shadowOf(setting.webView).getLastLoadedUrl());
        assertNull(shadowOf(configurer.webView).getLastLoadedUrl());
        String page = HttpApi.BASE_URL + "/help.html";
        // A page under BASE_URL is loaded by the client with X-API-USERID set to the session
        // userid; returning true stops the WebView from loading it a second time.
        assertTrue(setting.adWebViewClient.shouldOverrideUrlLoading(setting.webView, page));
        assertTrue(configurer.webViewClient.shouldOverrideUrlLoading(configurer.webView, page));
        assertEquals("10001", shadowOf(setting.webView).getLastAdditionalHttpHeaders().get("X-API-USERID"));
        assertEquals("10001", shadowOf(configurer.webView).getLastAdditionalHttpHeaders().get("X-API-USERID"));
    }

    @Test
    public void fastPayLinkWithAValuelessParameterOpensTheFastPayScreen() throws Exception {
        // The trailing new parameter has no value; parsing must tolerate it and still open the
        // fast-pay screen.
        DeepLinkHandler.handleUrl("in://fastpay?data=%5B%7B%22productid%22%3A%22p1%22%7D%5D&title=Coins&new", activity);
        assertEquals("com.mm.michat.home.ui.activity.FastActivity", shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
