/*
 * Binds the upgrade dialog's views from the given source into the target's fields when
 * constructed, and wires both round buttons to the target's one click handler. The two button
 * views are also kept in this object's own fields so that unbind can detach their listeners.
 * unbind clears every bound field and then the target. A second unbind call throws.
 */
package com.mm.michat.personal.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;

public class UpGradeDialog_ViewBinding<T extends UpGradeDialog> implements Unbinder {
  protected T target;

  private View viewRbUp;

  private View viewRbWait;

  public UpGradeDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvUpgradetitle = finder.findRequiredViewAsType(source, R.id.tv_upgradetitle, "field 'tvUpgradetitle'", TextView.class);
    View view;
    // One lookup serves both the rbUp field and the click wiring. castView then checks that the
    // found view is a RoundButton before it is stored.
    view = finder.findRequiredView(source, R.id.rb_up, "field 'rbUp' and method 'onViewClicked'");
    target.rbUp = finder.castView(view, R.id.rb_up, "field 'rbUp'", RoundButton.class);
    viewRbUp = view;
    // Both buttons call the same onViewClicked, so the handler must tell them apart by the view
    // passed in. The debouncing listener drops clicks that arrive too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_wait, "field 'rbWait' and method 'onViewClicked'");
    target.rbWait = finder.castView(view, R.id.rb_wait, "field 'rbWait'", RoundButton.class);
    viewRbWait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUpgrade = finder.findRequiredViewAsType(source, R.id.ll_upgrade, "field 'llUpgrade'", LinearLayout.class);
    target.ivUpgradeHeadpho = finder.findRequiredViewAsType(source, R.id.iv_upgrade_headpho, "field 'ivUpgradeHeadpho'", CircleImageView.class);
    target.tvUpmessage = finder.findRequiredViewAsType(source, R.id.tv_upmessage, "field 'tvUpmessage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means an earlier unbind already ran, so a repeated call fails here instead of
    // dereferencing the cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUpgradetitle = null;
    target.rbUp = null;
    target.rbWait = null;
    target.llUpgrade = null;
    target.ivUpgradeHeadpho = null;
    target.tvUpmessage = null;

    // Listeners are removed through the views kept in this binding, not through the target's
    // fields, which were already nulled above.
    viewRbUp.setOnClickListener(null);
    viewRbUp = null;
    viewRbWait.setOnClickListener(null);
    viewRbWait = null;

    this.target = null;
  }
}
