/*
 * Robolectric tests of the home screen and of the trend list rows. HomeActivity is launched with
 * and without a location extra, then checked for which pager page and static currentTab it ends up
 * on, and bottom-tab clicks are checked for moving both together. trendRows and post build the
 * fixtures. Each reuse test binds the same holder twice, because stale state only shows on the
 * second bind.
 */
package com.mm.michat.home;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.home.adapter.UserTrendsPhotoViewHolder;
import com.mm.michat.home.adapter.UserTrendsVideoViewHolder;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.TrendsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherStartsWithBoundViewsOnTheTabItsLocationNames() {
        // The Robolectric application must be the object MiChatApplication exposes statically, so
        // code calling getInstance() sees the running app.
        assertSame(RuntimeEnvironment.getApplication(), MiChatApplication.getInstance());
        // The package's launcher intent must name HomeActivity; the location extra is then added
        // to that same intent.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.mm.michat");
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        intent.putExtra("location", 3);
        // setup() runs create, start and resume, so views are bound and the first tab chosen
        // before the asserts.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertNotNull(activity.sbCanaudio);
        assertNotNull(activity.sbCanvoido);
        assertNotNull(activity.llSwitch);
        assertNotNull(activity.bottomTabsIndicator);
        // Location 3 must select pager page 3 and also be mirrored in the static currentTab.
        assertEquals(3, activity.viewPger.getCurrentItem());
        assertEquals(3, HomeActivity.currentTab);
    }

    @Test
    public void aBottomTabSelectsItsPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clicking indicator child 1 acts like the user picking the second tab; the selected state
        // must move off child 0.
        activity.bottomTabsIndicator.getChildAt(1).performClick();
        assertEquals(1, activity.viewPger.getCurrentItem());
        assertEquals(1, HomeActivity.currentTab);
        assertTrue(activity.bottomTabsIndicator.getChildAt(1).isSelected());
        assertFalse(activity.bottomTabsIndicator.getChildAt(0).isSelected());
    }

    /** A photo and a video trend row, as the trends list makes them. */
    private static List<BaseViewHolder<TrendsModel>> trendRows() {
        // Session user 10001 makes posts whose userid is 10001 count as the viewer's own.
        UserSession.setUserid("10001");
        // One set-up FragmentActivity gives both the context for the parent layout and the
        // fragment manager; both holders share them.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(host);
        return Arrays.asList(new UserTrendsPhotoViewHolder(parent, host.getSupportFragmentManager()),
                new UserTrendsVideoViewHolder(parent, host.getSupportFragmentManager()));
    }

    private static TrendsModel post(String userid, String nickname, String title, String reason) {
        // Only userid, nickname, title and reason vary; the rest is fixed, with one picture
        // flagged as not video whose cover url equals its url.
        TrendsModel post = new TrendsModel();
        post.trendid = "301";
        post.userid = userid;
        post.nickname = nickname;
        post.title = title;
        post.reason = reason;
        post.dateline = "1700000000";
        post.unlocktick = "0";
        post.islock = "N";
        post.isfollow = "N";
        post.evaluationok = "0";
        post.evaluationno = "0";
        TrendsModel.PicturesBean picture = new TrendsModel.PicturesBean();
        picture.url = "https://img.example/t301.png";
        picture.converurl = picture.url;
        picture.isvideo = "0";
        post.pictures = Collections.singletonList(picture);
        return post;
    }

    @Test
    public void aTrendRowReusedForAnotherUsersPostHidesTheOwnPostsReason() {
        for (BaseViewHolder<TrendsModel> row : trendRows()) {
            // First the viewer's own post with a non-empty reason, then another user's post with
            // an empty reason; the reason view must end up GONE, so each bind has to reset it
            // rather than keep the earlier state.
            row.setData(post("10001", "Lin", "Mine", "图片不清晰"));
            row.setData(post("10002", "Mei", "Hers", ""));
            assertEquals(View.GONE, row.itemView.findViewById(R.id.rv_reason).getVisibility());
        }
    }

    @Test
    public void aTrendRowReusedForAPostWithoutTitleShowsNoneOfTheLastPost() {
        for (BaseViewHolder<TrendsModel> row : trendRows()) {
            row.setData(post("10002", "Mei", "Hers", ""));
            // The second post has an empty nickname and title; the text views must be cleared to
            // "" instead of still showing the earlier post's values.
            row.setData(post("10003", "", "", ""));
            assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_nickname)).getText().toString());
            assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        }
    }
}
