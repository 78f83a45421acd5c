package com.mm.michat.home;

import android.content.Intent;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.home.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherStartsWithBoundViewsOnTheTabItsLocationNames() {
        assertSame(RuntimeEnvironment.getApplication(), MiChatApplication.getInstance());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.mm.michat");
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        intent.putExtra("location", 3);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertNotNull(activity.sbCanaudio);
        assertNotNull(activity.sbCanvoido);
        assertNotNull(activity.llSwitch);
        assertNotNull(activity.bottomTabsIndicator);
        assertEquals(3, activity.viewPger.getCurrentItem());
        assertEquals(3, HomeActivity.currentTab);
    }

    @Test
    public void aBottomTabSelectsItsPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.bottomTabsIndicator.getChildAt(1).performClick();
        assertEquals(1, activity.viewPger.getCurrentItem());
        assertEquals(1, HomeActivity.currentTab);
        assertTrue(activity.bottomTabsIndicator.getChildAt(1).isSelected());
        assertFalse(activity.bottomTabsIndicator.getChildAt(0).isSelected());
    }
}
