/*
 * A FrameLayout that wraps a ViewPager and builds each page from a caller-supplied holder, then
 * turns the pages itself. start queues the turner runnable on the main looper. Each run of turner
 * moves one page forward, wrapping from last to first, and re-queues itself every delayedTime ms.
 * setPages, pause and detaching from the window all drop the queued turn. setPages does not
 * restart turning, so start must follow it. Because start also pauses first, at most one turn is
 * ever queued.
 */
package com.mm.michat.common.widget.MZbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mm.michat.common.widget.MZbanner.holder.MZHolderCreator;
import com.mm.michat.common.widget.MZbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged banner that turns its pages by itself every delayed time while started.
 */
public class MZBannerView<T> extends FrameLayout {

    /**
     * Receives the tapped page's view and the adapter position it was built for.
     */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<T> datas = new ArrayList<>();
    private BannerPageClickListener pageClickListener;
    /**
     * Milliseconds between turns. A new value applies from the next time a turn is queued.
     */
    private int delayedTime = 3000;
    private boolean running;

    private final Runnable turner = new Runnable() {
        @Override
        public void run() {
            // With zero or one page, the run ends without re-queueing. Turning then stays off
            // until start is called again, even if pages are added later.
            if (running && datas.size() > 1) {
                // For example, with 4 pages at index 3, (3 + 1) % 4 = 0, so it smooth-scrolls back
                // to the first page.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size(), true);
                handler.postDelayed(this, delayedTime);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPages(List<T> pages, final MZHolderCreator creator) {
        // setPages stops any turning, and the caller must call start again afterwards.
        pause();
        // A null list becomes an empty one, so getCount returns 0. Otherwise the caller's own list
        // is kept and read on every getCount and instantiateItem call.
        datas = pages == null ? new ArrayList<T>() : pages;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check
                // matches it.
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each instantiated page gets a fresh holder and view. destroyItem only removes
                // the view, so nothing is reused.
                MZViewHolder holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, datas.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageClickListener != null) {
                            // The listener is looked up at click time, so it may be set after
                            // setPages.
                            pageClickListener.onPageClick(v, position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        pageClickListener = listener;
    }

    public void start() {
        // Clearing any queued turn first stops repeated start calls from queueing two turners.
        pause();
        running = true;
        handler.postDelayed(turner, delayedTime);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(turner);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops turning before the view leaves the window, so the posted runnable does not keep
        // paging a detached view.
        pause();
        super.onDetachedFromWindow();
    }
}
