/*
 * Shows the gift list for one mode in a single-page pager, along with the current user's coin
 * balance. initView registers on EventBus and shows any list cached in preferences under giftsList
 * plus mode. initData then requests the served list and the balance. showGifts replaces the pager
 * adapter with each list that arrives. A RefreshOtherUserInfoEvent reloads the balance, and
 * onDestroy unregisters from the bus.
 */
package com.mm.michat.home.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.framework.tablayout.SlidingTabLayout;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.chat.ui.fragment.GiftFragment;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.home.event.RefreshOtherUserInfoEvent;
import com.mm.michat.home.service.GiftsService;
import com.mm.michat.personal.entity.PayListModel;
import com.mm.michat.personal.service.PayService;
import com.mm.michat.utils.SPUtil;
import com.mm.michat.personal.UserIntentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.PrefKeys;

/**
 * Gift shop: the gifts of one mode (extras "mode", "immode", "userid"), to send to userid, and
 * the user's coins with a way to top up.
 */
public class GiftShopActivity extends MichatBaseActivity {

    public SlidingTabLayout slidingTabLayout;
    public TextView tvMoney;
    public RoundButton rbPay;
    public RelativeLayout llMoneyinfo;
    public ViewPager vpGiftshop;
    public LinearLayout llError;

    /**
     * Chooses both the gift list requested and the preferences key the cached copy is read from.
     */
    String mode;
    String immode;
    String userid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_giftshop;
    }

    @Override
    protected void getIntentData() {
        mode = getIntent().getStringExtra("mode");
        immode = getIntent().getStringExtra("immode");
        userid = getIntent().getStringExtra("userid");
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The cached list first, then the served one.
        GiftsListsInfo cached = GiftsListsInfo.PaseJsonData(new SPUtil("michat_systemsetting").getString(PrefKeys.Gift.giftsList + mode, ""));
        if (cached != null) {
            showGifts(cached);
        }
    }

    @Override
    protected void initData() {
        new GiftsService().getGiftsList("0", mode, userid, new ReqCallback<GiftsListsInfo>() {
            @Override
            public void onSuccess(GiftsListsInfo data) {
                showGifts(data);
            }

            @Override
            public void onFail(int errno, String msg) {
                // The error view shows only when no list, cached or served, has set an adapter; a
                // failure after a cached list keeps that list on screen.
                if (vpGiftshop != null && vpGiftshop.getAdapter() == null) {
                    llError.setVisibility(View.VISIBLE);
                }
            }
        });
        loadMoney();
    }

    private void loadMoney() {
        new PayService().getPayList(new ReqCallback<PayListModel>() {
            @Override
            public void onSuccess(PayListModel data) {
                // Guards against a null view field when the reply arrives.
                if (tvMoney != null) {
                    // A null moneydesc adds nothing after the space; for example, money 100 with
                    // no desc shows the label, "100" and a trailing space.
                    tvMoney.setText("余额：" + data.money + " " + (data.moneydesc == null ? "" : data.moneydesc));
                }
            }

            @Override
            public void onFail(int errno, String msg) {
            }
        });
    }

    private void showGifts(final GiftsListsInfo info) {
        // A cached or served list arriving once the activity is finishing is dropped.
        if (isFinishing() || vpGiftshop == null) {
            return;
        }
        llError.setVisibility(View.GONE);
        // Each call sets a fresh adapter, so the served list replaces the cached one shown
        // earlier.
        vpGiftshop.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // With getCount 1 there is only position 0, a single fragment over info.data.
                return GiftFragment.newInstance(info.data, userid, immode);
            }

            @Override
            public long getItemId(int position) {
                // A new list gets a new fragment rather than the one kept for the old list.
                return System.identityHashCode(info);
            }

            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "礼物";
            }
        });
        // Rebinds the tab strip to the pager after each adapter swap.
        slidingTabLayout.setViewPager(vpGiftshop);
    }

    /** A gift was sent: the coins changed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftSent(RefreshOtherUserInfoEvent event) {
        // Refetches the balance from the server rather than working it out locally.
        loadMoney();
    }

    /** Top up: the pay screen. */
    public void onViewClicked() {
        UserIntentManager.navToPayMoneyActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the bus no longer delivers to this screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
