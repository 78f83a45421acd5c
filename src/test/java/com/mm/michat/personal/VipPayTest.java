/*
 * Walks the VIP purchase screens, from the plan list through the term list to the pay screen, and
 * checks what each payment choice leaves on the server. openFirst waits until a list's first row
 * exists, clicks it and builds the next screen from the intent that click started, so each hop
 * uses the app's own navigation. Both payment tests expect the same "not completed" toast and
 * exactly one unpaid order for product vip1 and price m1 in the chosen mode.
 */
package com.mm.michat.personal;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.TestServer;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.ui.activity.VipActivity;
import com.mm.michat.personal.ui.activity.VipChooseTimeActivity;
import com.mm.michat.personal.ui.activity.VipPayActivity;
import com.mm.michat.server.ApiServer;
import com.mm.michat.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static com.mm.michat.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipPayTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        UserSession.setUserid("10001");
        UserSession.savePassword("pw10001");
    }

    /** Clicks the first row of a list and returns the screen it starts. */
    private static <T extends Activity> T openFirst(Activity from, final EasyRecyclerView list, Class<T> next) throws Exception {
        // It waits for a view holder rather than the item count, so the row is laid out and can be
        // clicked.
        assertTrue(waitFor(() -> ((RecyclerView) list.getChildAt(0)).findViewHolderForAdapterPosition(0) != null));
        RecyclerView.ViewHolder row = ((RecyclerView) list.getChildAt(0)).findViewHolderForAdapterPosition(0);
        row.itemView.performClick();
        // getNextStartedActivity also removes the intent from the queue, so each hop reads only
        // the start caused by its own click.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    private VipPayActivity openVipPay() throws Exception {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // Text in the status view marks that the VIP screen's data has arrived before its list is
        // used.
        assertTrue(waitFor(() -> vip.tvStatutext.getText().length() > 0));
        VipChooseTimeActivity time = openFirst(vip, vip.easyrectclerview, VipChooseTimeActivity.class);
        assertEquals("VIP", time.tvVipname.getText().toString());
        VipPayActivity pay = openFirst(time, time.easyrectclerview, VipPayActivity.class);
        assertEquals("1 month", pay.tvTitle.getText().toString());
        return pay;
    }

    private void assertOneUnpaidOrder(String mode) {
        // orders is the list the server keeps for user 10001; a size of 1 means exactly one order
        // was placed for the whole flow.
        JsonArray orders = server.getUser("10001").getAsJsonArray("orders");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("vip1", order.get("productid").getAsString());
        assertEquals("m1", order.get("pricesid").getAsString());
        assertEquals(mode, order.get("mode").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
    }

    @Test
    public void wechatOrderStaysUnpaid() throws Exception {
        VipPayActivity pay = openVipPay();
        pay.stvWeixin.performClick();
        // WeChat answers by starting the app's pay entry screen, as the phone would
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Only create is run on the entry screen; the toast checked next is expected from it.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).create();
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertOneUnpaidOrder("wxpay");
        // The pay screen stays open after an unpaid result.
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void alipayOrderStaysUnpaid() throws Exception {
        VipPayActivity pay = openVipPay();
        pay.stvZhifubao.performClick();
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertOneUnpaidOrder("alipay");
        assertEquals("See locked photos\nSee who visited you", pay.tvHint.getText().toString());
    }
}
