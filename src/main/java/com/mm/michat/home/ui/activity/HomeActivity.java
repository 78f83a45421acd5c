/*
 * Hosts a five-page pager under a bottom tab indicator, plus two switches that turn taking voice
 * and video calls on or off. initView builds placeholder pages, opens the page given by the
 * "location" extra and keeps the static currentTab matched to the visible page. initData sets each
 * switch from UserSession and only then attaches switchListener. A change is sent to UserService,
 * and switchCallback flips the switch back if the request fails.
 */
package com.mm.michat.home.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.mm.framework.widget.BottomTabsIndicator;
import com.mm.framework.widget.SwitchButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.utils.ToastUtil;

import butterknife.BindView;

/**
 * The launcher: the main tabs over a pager, and the switches that take audio and video calls.
 */
public class HomeActivity extends MichatBaseActivity {

    /** Tabs: home, trends, rank, messages, me. */
    public static final int TAB_COUNT = 5;

    /** The tab on screen; the IM service skips its popup while the messages tab (3) shows. */
    public static int currentTab = 0;

    @BindView(R.id.sb_canaudio)
    public SwitchButton sbCanaudio;
    @BindView(R.id.sb_canvoido)
    public SwitchButton sbCanvoido;
    @BindView(R.id.ll_switch)
    public LinearLayout llSwitch;
    @BindView(R.id.bottomTabsIndicator)
    public BottomTabsIndicator bottomTabsIndicator;
    @BindView(R.id.viewPger)
    public ViewPager viewPger;

    /**
     * Page to open first, from the "location" extra; defaults to the first tab.
     */
    private int location = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    protected void getIntentData() {
        location = getIntent().getIntExtra("location", 0);
    }

    @Override
    protected void initView() {
        // Each tab is an empty page.
        viewPger.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TAB_COUNT;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Holds because instantiateItem returns the page view itself as its key object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view added in instantiateItem when the pager drops that page.
                container.removeView((View) object);
            }
        });
        viewPger.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the shared static field matched to each swipe or tab tap.
                currentTab = position;
            }
        });
        viewPger.setCurrentItem(location, false);
        // ViewPager clamps an out-of-range item, so reading it back stores the page actually
        // shown; for example, location 7 gives 4.
        currentTab = viewPger.getCurrentItem();
        bottomTabsIndicator.setViewPager(viewPger);
    }

    @Override
    protected void initData() {
        // Anything but "1", null included, leaves a switch off.
        sbCanaudio.setChecked("1".equals(UserSession.getCanVoice()));
        sbCanvoido.setChecked("1".equals(UserSession.getCanVideo()));
        // Listeners go on after the initial setChecked calls, so restoring the saved state sends
        // no request.
        sbCanaudio.setOnCheckedChangeListener(switchListener);
        sbCanvoido.setOnCheckedChangeListener(switchListener);
    }

    /** Sends a switch's new state; "1" takes such calls, "0" refuses them. */
    private final CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            String state = isChecked ? "1" : "0";
            if (button == sbCanaudio) {
                new UserService().setCanvoice(state, switchCallback(sbCanaudio, isChecked));
            } else {
                new UserService().setCanvideo(state, switchCallback(sbCanvoido, isChecked));
            }
        }
    };

    /** Puts the switch back, without sending again, when the server refuses the change. */
    private ReqCallback<String> switchCallback(final SwitchButton button, final boolean isChecked) {
        return new ReqCallback<String>() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFail(int error, String message) {
                button.setOnCheckedChangeListener(null);
                // isChecked is the state that was sent, so its inverse is the state before the
                // tap.
                button.setChecked(!isChecked);
                button.setOnCheckedChangeListener(switchListener);
                ToastUtil.showShortToastCenter(message);
            }
        };
    }
}
