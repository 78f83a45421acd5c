package com.mm.michat.chat.ui.emoticons;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;

import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.chat.ui.fragment.GiftFragment;

/**
 * The gift panel of the chat and call screens: a GiftFragment (pages of eight gifts) for one
 * served gift list. The fragment is added without a container so the panel also works inside a
 * popup window, outside the activity's view tree.
 */
public class SendGiftsViewPager extends FrameLayout {

    private static final String TAG = "SendGiftsViewPager";

    private final FragmentManager fragmentManager;
    private Fragment fragment;

    public SendGiftsViewPager(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        setBackgroundColor(Color.WHITE);
        // The fragment's view comes when the host reaches its started state, maybe later than
        // setGiftsData.
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f == fragment) {
                    removeAllViews();
                    addView(v);
                }
            }
        }, false);
    }

    /** Shows info's gifts; a tapped gift is sent to userid with the given immode. */
    public void setGiftsData(GiftsListsInfo info, String userid, String mode) {
        removeAllViews();
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        fragment = GiftFragment.newInstance(info.data, userid, mode);
        fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }
}
