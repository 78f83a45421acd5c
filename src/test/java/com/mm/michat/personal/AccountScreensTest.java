/*
 * Before each test, setUp starts the server and stores user 10001's id, sig and password in
 * UserSession, before any screen is built. Screen tests build activities with Robolectric, click
 * their views and use waitFor for list counts, text or finishing, since answers arrive later.
 * Service tests call UserService directly and read the outcome through answerInto. Row views exist
 * only after a RecyclerView is measured and laid out, so the tests do both before looking up a
 * row's view holder.
 */
package com.mm.michat.personal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.mm.michat.TestServer;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.personal.ui.activity.AddTrendsActivity;
import com.mm.michat.personal.ui.activity.DenialListActivity;
import com.mm.michat.personal.ui.activity.FeedbackActivity;
import com.mm.michat.personal.ui.activity.SetUserInfoActivity;
import com.mm.michat.personal.ui.activity.TrendsActivity;
import com.mm.michat.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import static com.mm.michat.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
/** The account screens against the stand-in server: blacklist, my data, feedback; and account service calls. */
public class AccountScreensTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // saved, as the app's start reloads the session from its store
        UserSession.setUserid("10001");
        UserSession.setUsersig("sig-10001");
        UserSession.saveSession();
        UserSession.savePassword("pw10001");
    }

    @Test
    public void blacklistShowsServedUsersAndRemovesOne() throws Exception {
        DenialListActivity activity = Robolectric.setupActivity(DenialListActivity.class);
        // The cast shows the container's first child is the RecyclerView; its adapter count is the
        // number of rows received.
        final RecyclerView list = (RecyclerView) activity.easyrectclerview.getChildAt(0);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
        // An explicit 1080×1920 measure and layout creates the row views;
        // findViewHolderForAdapterPosition gives null for rows that were never laid out.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.mm.michat.R.id.tv_remove).performClick();

        // The row must be gone once the removal request is answered.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 0));
    }

    @Test
    public void editedNicknameIsSentAndKept() throws Exception {
        final SetUserInfoActivity activity = Robolectric.setupActivity(SetUserInfoActivity.class);
        // The nickname shown must first be the served "Lin", so the edit starts from loaded data.
        assertTrue(waitFor(() -> "Lin".equals(activity.stvNickname.getRightString())));
        activity.stvNickname.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Lin2");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(waitFor(() -> "Lin2".equals(server.getUser("10001").get("nickname").getAsString())));
        assertTrue(waitFor(() -> "Lin2".equals(activity.stvNickname.getRightString())));
        // The area must still be "Shanghai", so sending the nickname must not wipe the user's
        // other fields.
        assertEquals("Shanghai", server.getUser("10001").get("area").getAsString());
    }

    @Test
    public void aPostedTrendShowsOnTheOwnTrendsScreen() throws Exception {
        AddTrendsActivity add = Robolectric.setupActivity(AddTrendsActivity.class);
        add.etTitle.setText("First post");
        add.findViewById(com.mm.michat.R.id.btn_commit).performClick();
        // Only after posting finishes the add screen is the trends list opened, so the new post is
        // there to be served.
        assertTrue(waitFor(add::isFinishing));

        // The app's own route builds the intent, which is then read back from the queue of started
        // activities.
        UserIntentManager.navToTrendsActivity(UserSession.getUserid(), add);
        Intent intent = shadowOf(add).getNextStartedActivity();
        TrendsActivity trends = Robolectric.buildActivity(TrendsActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) trends.easyrecyclerview.getChildAt(0);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.mm.michat.R.id.tv_title);
        assertEquals("First post", title.getText().toString());
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        // Spaces alone count as empty: the refusal toast shows and the screen stays open, while
        // real text then lets it finish.
        activity.etContent.setText("   ");
        activity.findViewById(com.mm.michat.R.id.btn_commit).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.etContent.setText("More filters, please");
        activity.findViewById(com.mm.michat.R.id.btn_commit).performClick();
        assertTrue(waitFor(activity::isFinishing));
    }

    /** A callback that keeps "ok" on success, else the failure's message. */
    private static ReqCallback<String> answerInto(final String[] result) {
        return new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {
                result[0] = "ok";
            }

            @Override
            public void onFail(int errno, String msg) {
                // The message is kept rather than the code, so tests compare against the server's
                // text.
                result[0] = msg;
            }
        };
    }

    @Test
    public void destroyingTheAccountAnswersTheCaller() throws Exception {
        final String[] result = {null};
        // Only "ok" satisfies the wait; a failure's message never does.
        new UserService().DestoryUserid("910001", answerInto(result));
        assertTrue(waitFor(() -> "ok".equals(result[0])));
    }

    @Test
    public void unlockingAGoneTrendFailsWithTheServersContent() throws Exception {
        final String[] result = {null};
        new UserService().UnlockTrends("399", answerInto(result));
        // Trend 399 is expected to be gone, and the failure must carry the server's own "no such
        // trend" text.
        assertTrue(waitFor(() -> "no such trend".equals(result[0])));
    }
}
