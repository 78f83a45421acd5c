/*
 * Checks the other-user profile screens against the server, with user 10001 logged in by setUp.
 * open builds the profile through HomeIntentManager's route from a blank host, so the extras come
 * from the app's code. keepMemoOf10002 switches the session to 10002 to store a voice memo through
 * UserService, then switches back, so the memo is on the server when 10001 opens the profile. The
 * tests cover shown data, releasing the memo player, follow toggling, unlocking a photo in the
 * preview, an unknown user, a replaced cached profile, and the second and fourth screens.
 */
package com.mm.michat.profile;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.michat.R;
import com.mm.michat.TestServer;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.db.OtherUserInfoDB;
import com.mm.michat.home.HomeIntentManager;
import com.mm.michat.home.ui.activity.OtherUserInfoActivity;
import com.mm.michat.home.ui.activity.OtherUserInfoActivity2;
import com.mm.michat.home.ui.activity.OtherUserInfoActivity4;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.home.ui.activity.PhotoPreViewActivity2;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.PhotoModel;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.server.ApiServer;
import com.mm.michat.utils.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;

import static com.mm.michat.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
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

    /** Opens the profile the way the app's route does. */
    private OtherUserInfoActivity open(String userid) {
        // The plain Activity serves only as the context whose started intents are read back.
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        HomeIntentManager.navToOtherUserInfoActivity(host, userid);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(OtherUserInfoActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static RecyclerArrayAdapter<PhotoModel> photos(OtherUserInfoActivity activity) {
        return (RecyclerArrayAdapter<PhotoModel>) activity.photoEasyrectclerview.getAdapter();
    }

    /** User 10002 keeps a 3-second voice memo through the app's own profile call. */
    private void keepMemoOf10002() throws Exception {
        // The memo is stored while 10002 is the session user; the session then goes back to 10001
        // so later calls act as the viewer.
        UserSession.setUserid("10002");
        UserSession.savePassword("pw10002");
        final boolean[] kept = {false};
        // The URL points into the server's /files/ path, and "3" is the length later expected to
        // show as 3秒.
        new UserService().setUserinfo(server.getBaseUrl() + "/files/memo.amr", "3", new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {
                kept[0] = true;
            }

            @Override
            public void onFail(int errno, String msg) {
            }
        });
        // onFail is empty, so only success can satisfy this wait.
        assertTrue(waitFor(() -> kept[0]));
        UserSession.setUserid("10001");
        UserSession.savePassword("pw10001");
    }

    @Test
    public void showsTheServedUsersNicknameAndPhotos() throws Exception {
        keepMemoOf10002();
        final OtherUserInfoActivity activity = open("10002");
        assertTrue(waitFor(() -> "Mei".contentEquals(activity.tvLadynickname.getText())));
        assertEquals(View.VISIBLE, activity.layoutPhoto.getVisibility());
        assertEquals(2, photos(activity).getCount());
        assertEquals("201", photos(activity).getItem(0).id);
        assertEquals(View.VISIBLE, activity.dcbLadymemosound.getVisibility());
        assertEquals("3秒", activity.dcbLadymemosound.getText().toString());
    }

    @Test
    public void secondTapOnTheVoiceMemoStopsAndReleasesThePlayer() throws Exception {
        final MediaPlayer[] player = {null};
        // The create listener captures the MediaPlayer that the screen makes, since the test has
        // no other handle on it.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);
        // ShadowMediaPlayer needs media info registered for a source before it can play it; this
        // registers a 5000 ms length for memo.amr under FileUtil.VOICE_PATH.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FileUtil.VOICE_PATH + "memo.amr"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        keepMemoOf10002();
        final OtherUserInfoActivity activity = open("10002");
        assertTrue(waitFor(() -> "3秒".contentEquals(activity.dcbLadymemosound.getText())));
        activity.dcbLadymemosound.performClick();
        assertTrue(waitFor(() -> player[0] != null && player[0].isPlaying()));
        // As on a device, a call in a state that does not allow it throws.
        shadowOf(player[0]).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        activity.dcbLadymemosound.performClick();
        // END is the state after release, so the second tap must have stopped and released the
        // player without any call the ASSERT setting would reject.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }

    @Test
    public void followChangesTheButtonAndTheServer() throws Exception {
        final OtherUserInfoActivity activity = open("10002");
        assertTrue(waitFor(() -> "Mei".contentEquals(activity.tvLadynickname.getText())));
        // The label is read rather than fixed, so the test does not depend on the starting follow
        // state.
        final String before = activity.dcbLadyFollowuser.getText().toString();
        activity.dcbLadyFollowuser.performClick();
        assertTrue(waitFor(() -> !before.contentEquals(activity.dcbLadyFollowuser.getText())));
        // A fresh screen for the same user must also show the changed label, so the change was
        // kept by the server and not only on the button.
        final OtherUserInfoActivity again = open("10002");
        assertTrue(waitFor(() -> !before.contentEquals(again.dcbLadyFollowuser.getText())));
        // A second click must bring the original label back, leaving the follow state as it began.
        activity.dcbLadyFollowuser.performClick();
        assertTrue(waitFor(() -> before.contentEquals(activity.dcbLadyFollowuser.getText())));
    }

    @Test
    public void photoUnlockedInPreviewShowsUnlockedOnTheProfile() throws Exception {
        final OtherUserInfoActivity activity = open("10002");
        assertTrue(waitFor(() -> photos(activity).getCount() == 2));
        assertEquals("Y", photos(activity).getItem(1).islock);

        RecyclerView photos = (RecyclerView) activity.photoEasyrectclerview.getChildAt(0);
        // measure(0, 0) is an unspecified measure; the 1000×300 layout then creates holders for
        // both photo rows.
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 300);
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPreViewActivity2.class.getName(), intent.getComponent().getClassName());
        PhotoPreViewActivity2 preview = Robolectric.buildActivity(PhotoPreViewActivity2.class, intent).setup().get();
        // The preview must open at the tapped photo's index, 1.
        assertEquals(1, preview.viewPager.getCurrentItem());
        View lockHint = null;
        // Among the pages the ViewPager has built, the one with a visible lock hint is the locked
        // photo's, and that hint is clicked.
        for (int i = 0; i < preview.viewPager.getChildCount(); i++) {
            View hint = preview.viewPager.getChildAt(i).findViewById(R.id.rb_lockhint);
            if (hint.getVisibility() == View.VISIBLE) {
                lockHint = hint;
            }
        }
        lockHint.performClick();
        assertTrue(waitFor(() -> "N".equals(photos(activity).getItem(1).islock)));
        // The server's coin count for 10001 must be 490 after the unlock.
        assertEquals(Integer.valueOf(490), Integer.valueOf(server.getUser("10001").get("goldcoin").getAsInt()));
        // The preview's pages are drawn again: no page keeps its pay button.
        for (int i = 0; i < preview.viewPager.getChildCount(); i++) {
            assertEquals(View.GONE, preview.viewPager.getChildAt(i).findViewById(R.id.rb_lockhint).getVisibility());
        }
    }

    @Test
    public void unknownUserShowsTheServersErrorContent() throws Exception {
        open("99999");
        // The toast must carry the server's own error text for the missing user.
        assertTrue(waitFor(() -> "no such user".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aPriceHiddenInTheCachedProfileShowsWhenTheServerHasOne() throws Exception {
        // The cached profile has nickname "Mei0" and videoprice "0"; seeing "Mei" shows the served
        // profile replaced it, after which the price view must be visible.
        OtherUserInfoDB.saveOtherUserInfo("10002", "{\"userid\":\"10002\",\"sex\":\"2\",\"nickname\":\"Mei0\",\"videoprice\":\"0\"}");
        final OtherUserInfoActivity activity = open("10002");
        assertTrue(waitFor(() -> "Mei".contentEquals(activity.tvLadynickname.getText())));
        assertEquals(View.VISIBLE, activity.tvVideopricec.getVisibility());
    }

    @Test
    public void theSecondProfileScreenDrawsAParcelWithPhotos() throws Exception {
        PhotoModel photo = new PhotoModel();
        photo.id = "201";
        photo.url = "https://img.example/p201.png";
        photo.islock = "N";
        OtherUserInfoReqParam parcel = new OtherUserInfoReqParam();
        // Only the photo fields are filled; this screen draws from the parcel and gets no userid
        // extra.
        parcel.photosList = Collections.singletonList(photo);
        parcel.photoscount = "1";
        Intent intent = new Intent().putExtra("otheruserinfo", parcel);
        OtherUserInfoActivity2 second = Robolectric.buildActivity(OtherUserInfoActivity2.class, intent).setup().get();
        assertEquals(1, ((RecyclerArrayAdapter<?>) second.photoEasyrectclerview.getAdapter()).getCount());
    }

    @Test
    public void theOtherTwoProfileScreensOpenForAUserid() throws Exception {
        // The same userid intent serves both screens, and each must show the served nickname.
        Intent intent = new Intent().putExtra("userid", "10002");
        final OtherUserInfoActivity2 second = Robolectric.buildActivity(OtherUserInfoActivity2.class, intent).setup().get();
        assertTrue(waitFor(() -> "Mei".contentEquals(second.tvLadynickname.getText())));
        final OtherUserInfoActivity4 fourth = Robolectric.buildActivity(OtherUserInfoActivity4.class, intent).setup().get();
        assertTrue(waitFor(() -> "Mei".contentEquals(fourth.tvNickname.getText())));
        // The friendly row is checked by waiting, as its visibility may change after loading.
        assertTrue(waitFor(() -> fourth.rlLadyFriendly.getVisibility() == View.VISIBLE));
    }
}
