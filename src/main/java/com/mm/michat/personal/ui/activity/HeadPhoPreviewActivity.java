/*
 * A full-screen pager over picture urls passed in the intent, opening at the given index and
 * showing an "n/total" badge. initView only reads the extras. The static showPages does the work
 * and takes the pager and the badge as parameters rather than reading this activity's fields.
 */
package com.mm.michat.personal.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.ninegrid.preview.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Pages through pictures ("userHeadphoUrl"), starting at "currentItem", with an "n/total" badge.
 */
public class HeadPhoPreviewActivity extends MichatBaseActivity {
    @BindView(R.id.tv_pager)
    public RoundButton tvPager;
    @BindView(R.id.iv_topback)
    public ImageView ivTopback;
    @BindView(R.id.viewPager)
    public HackyViewPager viewPager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_headphopreview;
    }

    @Override
    protected void initView() {
        ArrayList<String> urls = getIntent().getStringArrayListExtra("userHeadphoUrl");
        // A missing url list becomes an empty list, so the adapter's size calls have a list to
        // read. A missing index starts at 0.
        showPages(viewPager, tvPager, urls == null ? new ArrayList<String>() : urls, getIntent().getIntExtra("currentItem", 0));
    }

    public void onViewClicked() {
        finish();
    }

    /** Fills the pager with one zoomable picture per url and keeps the badge on the current page. */
    public static void showPages(ViewPager pager, final RoundButton badge, final List<String> urls, int current) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the PhotoView itself as the page key, so an identity
                // comparison is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView pv = new PhotoView(container.getContext());
                Glide.with(container.getContext()).load(urls.get(position)).error(R.drawable.default_image).into(pv);
                container.addView(pv);
                return pv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are built fresh on each instantiate and removed here, so the pager holds
                // only the pages it currently keeps alive.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                badge.setText((position + 1) + "/" + urls.size());
            }
        });
        pager.setCurrentItem(current);
        // The badge reads the index back from the pager rather than from current, because
        // ViewPager clamps an out-of-range index. For example, current 2 with 5 urls shows "3/5".
        badge.setText((pager.getCurrentItem() + 1) + "/" + urls.size());
    }
}
