package com.mm.michat.personal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.michat.R;
import com.mm.michat.TestServer;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.AllListInfo;
import com.mm.michat.personal.ui.activity.DenialListActivity;
import com.mm.michat.personal.ui.activity.FeedbackActivity;
import com.mm.michat.personal.ui.activity.SetUserInfoActivity;
import com.mm.michat.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // A saved session, as after logging in
        UserSession.setUserid("10001");
        UserSession.setUsersig("sig-10001");
        UserSession.setUserSex("1");
        UserSession.saveSession();
        UserSession.savePassword("pw10001");
    }

    @Test
    public void blacklistListsServedUsersAndRemovesOne() throws Exception {
        assertTrue(server.isBlacking("10001", "10003"));
        DenialListActivity activity = Robolectric.buildActivity(DenialListActivity.class).setup().get();
        final RecyclerArrayAdapter<AllListInfo> adapter = (RecyclerArrayAdapter<AllListInfo>) activity.easyrectclerview.getAdapter();
        assertTrue(waitFor(() -> adapter.getCount() == 1));
        assertEquals("Yan", adapter.getItem(0).nickname);

        RecyclerView list = activity.easyrectclerview.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remove).performClick();
        assertTrue(waitFor(() -> adapter.getCount() == 0));
        assertFalse(server.isBlacking("10001", "10003"));
    }

    @Test
    public void editedNicknameIsSentAndKept() throws Exception {
        final SetUserInfoActivity activity = Robolectric.buildActivity(SetUserInfoActivity.class).setup().get();
        assertTrue(waitFor(() -> "Lin".equals(activity.stvNickname.getRightString())));
        activity.stvNickname.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Linus");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "Linus".equals(server.getUser("10001").get("nickname").getAsString())));
        assertTrue(waitFor(() -> "Linus".equals(activity.stvNickname.getRightString())));
        // The other fields went back as they were.
        assertEquals("Shanghai", server.getUser("10001").get("area").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.etContent.setText("   ");
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.getFeedback().size());
        assertFalse(activity.isFinishing());

        activity.etContent.setText("More filters please");
        activity.etContact.setText("qq 123");
        activity.findViewById(R.id.btn_commit).performClick();
        assertTrue(waitFor(() -> server.getFeedback().size() == 1));
        assertEquals("More filters please", server.getFeedback().get(0).getAsJsonObject().get("memo").getAsString());
        assertTrue(waitFor(activity::isFinishing));
    }

    static boolean waitFor(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return cond.call();
    }
}
