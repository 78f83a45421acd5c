/*
 * ButterKnife-style binder that looks up the gift fragment's pager and dot-row views in source and
 * assigns them to the fragment's fields. unbind clears those fields, and it may run only once per
 * binding.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.chat.ui.fragment.GiftFragment;

public class GiftFragmentBinding<T extends GiftFragment> implements Unbinder {
  protected T target;

  public GiftFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted string names the field in that error.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.llDot = finder.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.llDot = null;

    this.target = null;
  }
}
