/*
 * Shows a paged gift picker. newInstance packs the gift list, user id and mode into arguments, and
 * initView reads them back and splits the list into GridView pages of eight inside a ViewPager,
 * with one indicator dot per page. Tapping a gift opens ChooseGiftCountDialog with that gift, user
 * id and mode. ButterKnife binds viewPager and llDot in onCreateView, and curIndex links the page
 * listener to the highlighted dot.
 */
package com.mm.michat.chat.ui.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mm.framework.base.BaseFragment;
import com.mm.michat.R;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.home.ui.fragment.ChooseGiftCountDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.mm.michat.chat.adapter.GiftsGridViewAdapter;
import unnamed.GiftPagerAdapter;

public class GiftFragment extends BaseFragment {

    public static final String TAG = GiftFragment.class.getSimpleName();
    Unbinder unbinder;

    private LayoutInflater mInflater;
    List<GiftsListsInfo.GiftBean> giftList = new ArrayList<>();
    String userid, giftMode;

    //礼物
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.ll_dot)
    public LinearLayout llDot;
    private List<View> pageViews;
    private GiftsGridViewAdapter[] adapters = new GiftsGridViewAdapter[]{};
    private int pageCount;//页数
    /**
     * Index of the dot currently highlighted; onPageSelected uses it to clear the old dot before
     * marking the new one.
     */
    private int curIndex = 0;

    public static GiftFragment newInstance(List<GiftsListsInfo.GiftBean> giftList, String userid, String giftMode) {
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList whose GiftBean elements are
        // Parcelable; any other List implementation throws ClassCastException here.
        args.putParcelableArrayList("GiftList", (ArrayList<? extends Parcelable>) giftList);
        args.putString("userid", userid);
        args.putString("giftMode", giftMode);
        GiftFragment fragment = new GiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_gift;
    }

    @Override
    protected void initView() {
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        giftList = getArguments().getParcelableArrayList("GiftList");
        userid = getArguments().getString("userid");
        giftMode = getArguments().getString("giftMode");

        //礼物的init
        if (viewPager != null)
            viewPager.removeAllViews();

        // Eight gifts per page, rounded up: 17 gifts give ceil(2.125) = 3 pages, 16 give 2, and an
        // empty list gives 0 pages and no dots.
        pageCount = (int) (Math.ceil((float) (giftList.size() * 1.0 / 8)));

        pageViews = new ArrayList<>();

        adapters = new GiftsGridViewAdapter[pageCount];

        for (int i = 0; i < pageCount; i++) {
            GridView gridView = (GridView) mInflater.inflate(R.layout.item_sendgifts_gridview, viewPager, false);
            // Each adapter gets the whole list plus its page index i, so choosing that page's
            // slice is left to GiftsGridViewAdapter.
            final GiftsGridViewAdapter adapter = new GiftsGridViewAdapter(getContext(), giftList, i);
            gridView.setAdapter(adapter);
            adapters[i] = adapter;
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Indexes the full giftList by the row id rather than the in-page position, so
                    // the adapter must report each gift's index in the whole list as its id.
                    GiftsListsInfo.GiftBean giftInfo = giftList.get((int) id);
                    new ChooseGiftCountDialog(getContext(), giftInfo, userid, giftMode).show(getFragmentManager());
                }
            });
            pageViews.add(gridView);
        }

        viewPager.setAdapter(new GiftPagerAdapter(pageViews, getContext()));
        // Matches setOvalLayout, which highlights dot 0 for the first page.
        curIndex = 0;
        setOvalLayout();

    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; viewPager and llDot must not be
        // used after this.
        unbinder.unbind();
    }

    /**
     * 设置圆点
     */
    public void setOvalLayout() {
        llDot.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            llDot.addView(mInflater.inflate(R.layout.gift_dot, null));
        }
        // Guard for zero pages, where there is no first dot to highlight.
        if (llDot.getChildCount() != 0)
            llDot.getChildAt(0).findViewById(R.id.v_dot)
                    .setBackgroundResource(R.drawable.dot_selected);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int page) {
                // Every page index has a dot because pages and dots are both created from
                // pageCount.
                llDot.getChildAt(curIndex).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_normal);

                llDot.getChildAt(page).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_selected);
                curIndex = page;
            }
        });
    }

    /**
     * 设置滑动
     */
    void setPageScrollSpeed(ViewPager viewpager, int duration) {
        try {
            // 获取该类的成员变量
            Field mField = ViewPager.class.getDeclaredField("gp");
            // 允许访问
            mField.setAccessible(true);
            // 赋值
            mField.setInt(viewpager, duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
