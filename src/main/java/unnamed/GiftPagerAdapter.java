/*
 * Pager adapter over a fixed list of pre-built views. Each page adds the list's view to the
 * container, and destroying a page detaches it, so views are reused rather than recreated.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of ready-made views, one per gift grid.
 */
public class GiftPagerAdapter extends PagerAdapter {

    /**
     * Held by reference, so if the list changes the pager needs notifyDataSetChanged.
     */
    private final List<View> views;

    public GiftPagerAdapter(List<View> views, Context context) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is the view itself, so a page matches its view by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, which is why destroyItem must remove it before this
        // position is instantiated again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
