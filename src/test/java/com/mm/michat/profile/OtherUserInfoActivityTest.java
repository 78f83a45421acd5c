package com.mm.michat.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.michat.R;
import com.mm.michat.TestServer;
import com.mm.michat.home.HomeIntentManager;
import com.mm.michat.home.ui.activity.OtherUserInfoActivity;
import com.mm.michat.home.ui.activity.OtherUserInfoActivity2;
import com.mm.michat.home.ui.activity.OtherUserInfoActivity4;
import com.mm.michat.home.ui.activity.PhotoPreViewActivity2;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.PhotoModel;
import com.mm.michat.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherUserInfoActivityTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        UserSession.setUserid("10001");
        UserSession.savePassword("pw10001");
    }

    /** Runs main-looper work until the condition holds. */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }

    /** Opens the profile the way the app's route does. */
    private OtherUserInfoActivity open(String userid) {
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        HomeIntentManager.navToOtherUserInfoActivity(host, userid);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(OtherUserInfoActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static RecyclerArrayAdapter<PhotoModel> photos(OtherUserInfoActivity activity) {
        return (RecyclerArrayAdapter<PhotoModel>) activity.photoEasyrectclerview.getAdapter();
    }

    @Test
    public void showsTheServedUsersNicknameAndPhotos() throws Exception {
        final OtherUserInfoActivity activity = open("10002");
        await(() -> "Mei".contentEquals(activity.tvLadynickname.getText()));
        assertEquals(View.VISIBLE, activity.layoutPhoto.getVisibility());
        assertEquals(2, photos(activity).getCount());
        assertEquals("201", photos(activity).getItem(0).id);
    }

    @Test
    public void followChangesTheButtonAndTheServer() throws Exception {
        final OtherUserInfoActivity activity = open("10002");
        await(() -> "Mei".contentEquals(activity.tvLadynickname.getText()));
        final String before = activity.dcbLadyFollowuser.getText().toString();
        activity.dcbLadyFollowuser.performClick();
        await(() -> !before.contentEquals(activity.dcbLadyFollowuser.getText()));
        final OtherUserInfoActivity again = open("10002");
        await(() -> !before.contentEquals(again.dcbLadyFollowuser.getText()));
        activity.dcbLadyFollowuser.performClick();
        await(() -> before.contentEquals(activity.dcbLadyFollowuser.getText()));
    }

    @Test
    public void photoUnlockedInPreviewShowsUnlockedOnTheProfile() throws Exception {
        final OtherUserInfoActivity activity = open("10002");
        await(() -> photos(activity).getCount() == 2);
        assertEquals("Y", photos(activity).getItem(1).islock);

        activity.photoEasyrectclerview.getRecyclerView().measure(0, 0);
        activity.photoEasyrectclerview.getRecyclerView().layout(0, 0, 1000, 300);
        activity.photoEasyrectclerview.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPreViewActivity2.class.getName(), intent.getComponent().getClassName());
        PhotoPreViewActivity2 preview = Robolectric.buildActivity(PhotoPreViewActivity2.class, intent).setup().get();
        assertEquals(1, preview.viewPager.getCurrentItem());
        View lockHint = null;
        for (int i = 0; i < preview.viewPager.getChildCount(); i++) {
            View hint = preview.viewPager.getChildAt(i).findViewById(R.id.rb_lockhint);
            if (hint.getVisibility() == View.VISIBLE) {
                lockHint = hint;
            }
        }
        lockHint.performClick();
        await(() -> "N".equals(photos(activity).getItem(1).islock));
        assertEquals(Integer.valueOf(490), Integer.valueOf(server.getUser("10001").get("goldcoin").getAsInt()));
        // The preview's pages are drawn again: no page keeps its pay button.
        for (int i = 0; i < preview.viewPager.getChildCount(); i++) {
            assertEquals(View.GONE, preview.viewPager.getChildAt(i).findViewById(R.id.rb_lockhint).getVisibility());
        }
    }

    @Test
    public void unknownUserShowsTheServersErrorContent() throws Exception {
        open("99999");
        await(() -> "no such user".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theOtherTwoProfileScreensOpenForAUserid() throws Exception {
        Intent intent = new Intent().putExtra("userid", "10002");
        final OtherUserInfoActivity2 second = Robolectric.buildActivity(OtherUserInfoActivity2.class, intent).setup().get();
        await(() -> "Mei".contentEquals(second.tvLadynickname.getText()));
        final OtherUserInfoActivity4 fourth = Robolectric.buildActivity(OtherUserInfoActivity4.class, intent).setup().get();
        await(() -> "Mei".contentEquals(fourth.tvNickname.getText()));
        await(() -> fourth.rlLadyFriendly.getVisibility() == View.VISIBLE);
    }
}
