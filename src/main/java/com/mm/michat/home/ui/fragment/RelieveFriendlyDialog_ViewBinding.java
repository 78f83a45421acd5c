/*
 * Binds a dialog's relieve text, relieve button and close icon into RelieveFriendlyDialog. Clicks
 * on the button and on the icon both go to the dialog's shared onViewClicked, which must tell them
 * apart by view. The two clickable views are also kept in fields of this class, so unbind can
 * remove their listeners after clearing the dialog's fields.
 */
package com.mm.michat.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;

public class RelieveFriendlyDialog_ViewBinding<T extends RelieveFriendlyDialog> implements Unbinder {
  protected T target;

  private View view2131624667;

  private View view2131624394;

  /**
   * Lookups run in the order text, button, close icon. A failed lookup throws and leaves the later
   * fields unset.
   */
  public RelieveFriendlyDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvRelieve = finder.findRequiredViewAsType(source, R.id.tv_relieve, "field 'tvRelieve'", TextView.class);
    view = finder.findRequiredView(source, R.id.rb_relieve, "field 'rbRelieve' and method 'onViewClicked'");
    target.rbRelieve = finder.castView(view, R.id.rb_relieve, "field 'rbRelieve'", RoundButton.class);
    view2131624667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131624394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRelieve = null;
    target.rbRelieve = null;
    target.ivClose = null;

    // Detaching the listeners breaks each view's link back to the dialog through the captured
    // target.
    view2131624667.setOnClickListener(null);
    view2131624667 = null;
    view2131624394.setOnClickListener(null);
    view2131624394 = null;

    this.target = null;
  }
}
