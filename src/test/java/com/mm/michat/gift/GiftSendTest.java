/*
 * Sends gifts as user 10001 to 10002 through the count dialog, the count screen and the gift shop.
 * Each result is checked on the shared API server, reset before each test: coins moved, the
 * receiver's gift count, and a RefreshOtherUserInfoEvent posted on EventBus. The test object
 * subscribes in setUp and unsubscribes in tearDown, collecting events into events, so an empty
 * list means no send completed. The failure cases (a non-numeric count, a server error, too few
 * coins) check that coins and events stay unchanged. The class also covers loading and caching the
 * gift list, and GiftBaseActivity playing a gift animation only for the screen it was sent from.
 */
package com.mm.michat.gift;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.michat.R;
import com.mm.michat.TestServer;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.chat.event.SendGiftsEvent;
import com.mm.michat.chat.service.QuickSendServer;
import com.mm.michat.chat.ui.emoticons.SendGiftsViewPager;
import com.mm.michat.common.base.GiftBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.home.event.RefreshOtherUserInfoEvent;
import com.mm.michat.home.service.GiftsService;
import com.mm.michat.home.HomeIntentManager;
import com.mm.michat.home.ui.activity.ChooseGiftCountActivity;
import com.mm.michat.home.ui.activity.GiftShopActivity;
import com.mm.michat.home.ui.fragment.ChooseGiftCountDialog;
import com.mm.michat.home.ui.widget.DropEditText;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.ui.activity.PayMoneyActivity;
import com.mm.michat.server.ApiServer;
import com.mm.michat.utils.SPUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrefKeys;

import static com.mm.michat.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GiftSendTest {

    /**
     * Gives the tests direct reads of user records and the server's base URL, bypassing the app.
     */
    private ApiServer server;
    /**
     * Filled by onRefresh; EventBus's default thread mode calls it on the posting thread.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        UserSession.setUserid("10001");
        // The session gets a password and no IM signature; the test that needs IM logs into
        // TIMManager itself.
        UserSession.savePassword("pw10001");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // EventBus.getDefault() outlives a test, so without this the instance would keep
        // collecting events posted by later tests.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRefresh(RefreshOtherUserInfoEvent event) {
        events.add(event);
    }

    private int coins(String userid) {
        // Reads goldcoin from the server's own record, so the balance checks do not depend on what
        // the app displays.
        return server.getUser(userid).get("goldcoin").getAsInt();
    }

    private ChooseGiftCountDialog openDialog(String giftid, String price) throws Exception {
        // The dialog is hosted in a bare FragmentActivity. The gift is always named Cake and goes
        // to 10002 in message mode; waiting until dropEdit is set means the dialog's views are
        // bound.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GiftsListsInfo.GiftBean gift = new GiftsListsInfo.GiftBean();
        gift.id = giftid;
        gift.name = "Cake";
        gift.price = price;
        final ChooseGiftCountDialog dialog = new ChooseGiftCountDialog(activity, gift, "10002", "message");
        dialog.show(activity.getSupportFragmentManager());
        assertTrue(waitFor(() -> dialog.dropEdit != null));
        return dialog;
    }

    /** The receiver's count of giftid on the server. */
    private int received(String giftid) throws Exception {
        // The receiver's gifts as the profile loads them.
        JsonObject o = new JsonParser().parse(new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.getBaseUrl() + "/gift/get_gift_byuser.php")
                .post(new okhttp3.FormBody.Builder().add("userid", "10002").build()).build()).execute().body().string()).getAsJsonObject();
        // Each data entry has the gift id as a string and its count as num; a gift the receiver
        // never got has no entry, so the method returns 0.
        for (com.google.gson.JsonElement e : o.getAsJsonArray("data")) {
            if (giftid.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject().get("num").getAsInt();
            }
        }
        return 0;
    }

    @Test
    public void sendingACountMovesCoinsAddsTheGiftAndSendsTheImMessage() throws Exception {
        // Clearing the recorded services makes the next started service the one that this send
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        int before = coins("10001");
        int receiverBefore = coins("10002");
        ChooseGiftCountDialog dialog = openDialog("2", "10");
        dialog.dropEdit.setText("3");
        dialog.rbCommitsend.performClick();
        assertTrue(waitFor(() -> !events.isEmpty()));

        // Price 10 times count 3 is 30 coins, taken from the sender and given to the receiver.
        assertEquals(before - 30, coins("10001"));
        assertEquals(receiverBefore + 30, coins("10002"));
        // The receiver ends with 4 of gift 2, so the seed data gives 10002 one of them and this
        // send adds 3.
        assertEquals(4, received("2"));
        assertFalse(dialog.isAdded());

        // The gift goes to the chat as an IM custom message.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(QuickSendServer.class.getName(), intent.getComponent().getClassName());
        final boolean[] loggedIn = {false};
        // QuickSendServer sends over IM, so 10001 logs in first and the test waits for the
        // callback.
        TIMManager.getInstance().login("10001", "sig", new TIMCallBack() {
            public void onError(int code, String desc) {
            }

            public void onSuccess() {
                loggedIn[0] = true;
            }
        });
        assertTrue(waitFor(() -> loggedIn[0]));
        Robolectric.buildService(QuickSendServer.class, intent).create().startCommand(0, 1);
        final List<TIMMessage> sent = new ArrayList<>();
        TIMConversation chat = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10002");
        assertTrue(waitFor(() -> {
            // getMessage answers asynchronously, so every poll asks again and replaces sent with
            // the latest answer.
            chat.getMessage(10, null, new TIMValueCallBack<List<TIMMessage>>() {
                public void onError(int code, String desc) {
                }

                public void onSuccess(List<TIMMessage> msgs) {
                    sent.clear();
                    sent.addAll(msgs);
                }
            });
            return !sent.isEmpty();
        }));
        // The first element is a TIMCustomElem whose bytes are JSON; UserAction 800 is the gift
        // type that ChatTest also renders as a gift row.
        JsonObject json = new JsonParser().parse(new String(((TIMCustomElem) sent.get(0).getElement(0)).getData())).getAsJsonObject();
        assertEquals(800, json.get("UserAction").getAsInt());
        // CustomInfo is JSON stored as a string inside the outer JSON, so it is parsed a second
        // time.
        JsonObject info = new JsonParser().parse(json.get("CustomInfo").getAsString()).getAsJsonObject();
        assertEquals("2", info.get("giftid").getAsString());
        assertEquals(3, info.get("count").getAsInt());
    }

    @Test
    public void theCountScreenSendsTheGiftItIsOpenedWith() throws Exception {
        int before = coins("10001");
        GiftShopActivity from = Robolectric.buildActivity(GiftShopActivity.class).setup().get();
        GiftsListsInfo.GiftBean gift = new GiftsListsInfo.GiftBean();
        gift.id = "2";
        gift.name = "Cake";
        gift.price = "10";
        // The helper starts ChooseGiftCountActivity carrying the gift; that screen is then built
        // from the recorded intent.
        HomeIntentManager.navToChooseGiftCountActivity(from, gift, "10002", "message");
        Intent intent = shadowOf(from).getNextStartedActivity();
        final ChooseGiftCountActivity screen = Robolectric.buildActivity(ChooseGiftCountActivity.class, intent).setup().get();
        assertEquals("Cake", ((TextView) screen.findViewById(R.id.tv_giftname)).getText().toString());
        ((DropEditText) screen.findViewById(R.id.drop_edit)).setText("2");
        screen.findViewById(R.id.rb_commitsend).performClick();
        assertTrue(waitFor(screen::isFinishing));
        // Count 2 at price 10 costs 20 coins, the screen finishes, and exactly one refresh event
        // arrives.
        assertEquals(before - 20, coins("10001"));
        assertEquals(1, events.size());
    }

    @Test
    public void aNonNumericCountIsRefused() throws Exception {
        int before = coins("10001");
        ChooseGiftCountDialog dialog = openDialog("1", "1");
        dialog.dropEdit.setText("abc");
        dialog.rbCommitsend.performClick();
        // The sleep and idle give any request that did go out time to reach the server and return,
        // so unchanged coins, a still-shown dialog and no event mean nothing was sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, coins("10001"));
        assertTrue(dialog.isAdded());
        assertTrue(events.isEmpty());
    }

    @Test
    public void aServerErrorShowsItsContent() throws Exception {
        // The server knows no gift 99; the toast shows its error content word for word.
        ChooseGiftCountDialog dialog = openDialog("99", "1");
        dialog.rbCommitsend.performClick();
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("no such gift or user", ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());
    }

    @Test
    public void tooFewCoinsOpenThePayScreen() throws Exception {
        int before = coins("10001");
        // Count 10 at price 100 costs 1000 coins, more than the 500 the shop test shows 10001
        // holding, so the pay screen opens and no coins move.
        ChooseGiftCountDialog dialog = openDialog("3", "100");
        final FragmentActivity host = dialog.getActivity();
        dialog.dropEdit.setText("10");
        dialog.rbCommitsend.performClick();
        assertTrue(waitFor(() -> shadowOf(host).peekNextStartedActivity() != null));
        assertEquals(PayMoneyActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before, coins("10001"));
        assertTrue(events.isEmpty());
    }

    @Test
    public void theGiftGridShowsTheServedListAndCachesIt() throws Exception {
        final GiftsListsInfo[] got = {null};
        // The list comes back with 3 gifts and is cached under giftsList with the mode, "call",
        // appended; PaseJsonData parses that cached string.
        new GiftsService().getGiftsList("0", "call", "10002", new ReqCallback<GiftsListsInfo>() {
            public void onSuccess(GiftsListsInfo data) {
                got[0] = data;
            }

            public void onFail(int errno, String msg) {
            }
        });
        assertTrue(waitFor(() -> got[0] != null));
        assertEquals(3, got[0].data.size());
        assertNotNull(GiftsListsInfo.PaseJsonData(new SPUtil("michat_systemsetting").getString(PrefKeys.Gift.giftsList + "call", "")));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SendGiftsViewPager panel = new SendGiftsViewPager(activity, activity.getSupportFragmentManager());
        panel.setGiftsData(got[0], "10002", "video");
        activity.setContentView(panel);
        // The idle lets the ViewPager create its first page, whose first child is the gift grid.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) ((android.support.v4.view.ViewPager) panel.findViewById(com.mm.michat.R.id.viewpager)).getChildAt(0);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Rose", ((GiftsListsInfo.GiftBean) grid.getAdapter().getItem(0)).name);
        // PaseJsonData returns null for an empty string, which is what a missing cache entry reads
        // as.
        assertNull(GiftsListsInfo.PaseJsonData(""));
    }

    @Test
    public void theShopShowsTheServedGiftsAndTheCoins() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftShopActivity.class);
        intent.putExtra("mode", "message");
        intent.putExtra("immode", "store");
        intent.putExtra("userid", "10002");
        final GiftShopActivity shop = Robolectric.buildActivity(GiftShopActivity.class, intent).setup().get();
        // The shop loads the balance and the gift pages separately, so the test waits for each
        // one.
        assertTrue(waitFor(() -> shop.tvMoney.getText().toString().contains("500")));
        assertTrue(waitFor(() -> shop.vpGiftshop.getAdapter() != null));
        assertEquals(View.GONE, shop.llError.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) ((ViewGroup) shop.findViewById(com.mm.michat.R.id.viewpager)).getChildAt(0);
        assertEquals(3, grid.getAdapter().getCount());

        // Tap the Rose, send 5 from the count dialog: the coins shown drop by 5.
        grid.performItemClick(grid.getChildAt(0), 0, grid.getAdapter().getItemId(0));
        shadowOf(Looper.getMainLooper()).idle();
        final ChooseGiftCountDialog dialog = (ChooseGiftCountDialog) shop.getSupportFragmentManager().findFragmentByTag("ChooseGiftCountDialog");
        assertEquals("Rose", dialog.tvGiftname.getText().toString());
        dialog.dropEdit.setText("5");
        dialog.rbCommitsend.performClick();
        assertTrue(waitFor(() -> shop.tvMoney.getText().toString().contains("495")));
        // The seed data gives 10002 twelve of gift 1, and this send adds 5.
        assertEquals(12 + 5, received("1"));
    }

    /**
     * A minimal GiftBaseActivity with the gift_dot layout, so the test checks only the base
     * class's animation handling.
     */
    public static class Host extends GiftBaseActivity {
        @Override
        protected int getLayoutResId() {
            return com.mm.michat.R.layout.gift_dot;
        }
    }

    @Test
    public void theScreenAGiftWasSentFromPlaysIt() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ViewGroup content = (ViewGroup) host.findViewById(android.R.id.content);
        int views = content.getChildCount();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        EventBus.getDefault().post(new SendGiftsEvent.GiftsAnimation("other.Screen", "3", bitmap, 1));
        // An animation addressed to another screen's class name adds no view to this one.
        assertEquals(views, content.getChildCount());
        EventBus.getDefault().post(new SendGiftsEvent.GiftsAnimation(Host.class.getName(), "3", bitmap, 1));
        assertEquals(views + 1, content.getChildCount());
        // The added view's second child shows the count from the event, "3", as "X 3".
        assertEquals("X 3", ((TextView) ((ViewGroup) content.getChildAt(views)).getChildAt(1)).getText().toString());
    }
}
