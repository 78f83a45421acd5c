/*
 * Binds the views of a SayHellowDialog. The constructor looks up each view by id through the
 * Finder and stores it in the target's fields. For the clickable views it also sets a debouncing
 * listener that passes every click, with the clicked view, to target.onViewClicked. Those views
 * are kept in fields so that unbind can detach their listeners later. unbind clears the target's
 * fields and those references, and a second call fails.
 */
package com.mm.michat.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;

public class SayHellowDialog_ViewBinding<T extends SayHellowDialog> implements Unbinder {
  protected T target;

  /**
   * Each of these six fields holds one clickable view only so unbind can remove its listener.
   */
  private View view2131624393;

  private View view2131624397;

  private View view2131624398;

  private View view2131624399;

  private View view2131624671;

  private View view2131624400;

  @UiThread
  public SayHellowDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // etSayhellow gets no listener, so it is found and cast in one call.
    target.etSayhellow = finder.findRequiredViewAsType(source, R.id.et_sayhellow, "field 'etSayhellow'", EditText.class);
    // Clickable views are found untyped first because the same View is needed for the listener,
    // then cast for the field.
    view = finder.findRequiredView(source, R.id.rb_sendmessage, "field 'rbSendmessage' and method 'onViewClicked'");
    target.rbSendmessage = finder.castView(view, R.id.rb_sendmessage, "field 'rbSendmessage'", RoundButton.class);
    view2131624393 = view;
    // The debouncing listener drops a click that arrives in quick succession after another, which
    // keeps a double tap from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler, so onViewClicked must tell the buttons apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_oftenone, "field 'rbOftenone' and method 'onViewClicked'");
    target.rbOftenone = finder.castView(view, R.id.rb_oftenone, "field 'rbOftenone'", RoundButton.class);
    view2131624397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_oftentwo, "field 'rbOftentwo' and method 'onViewClicked'");
    target.rbOftentwo = finder.castView(view, R.id.rb_oftentwo, "field 'rbOftentwo'", RoundButton.class);
    view2131624398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_oftenthree, "field 'rbOftenthree' and method 'onViewClicked'");
    target.rbOftenthree = finder.castView(view, R.id.rb_oftenthree, "field 'rbOftenthree'", RoundButton.class);
    view2131624399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar and nickname views are only displayed, so no listener is attached to them.
    target.ivHeadpho = finder.findRequiredViewAsType(source, R.id.iv_headpho, "field 'ivHeadpho'", CircleImageView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onViewClicked'");
    target.ivClean = finder.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    view2131624671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_send_card, "field 'rbSendCard' and method 'onViewClicked'");
    target.rbSendCard = finder.castView(view, R.id.rb_send_card, "field 'rbSendCard'", RoundButton.class);
    view2131624400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSayhellow = null;
    target.rbSendmessage = null;
    target.rbOftenone = null;
    target.rbOftentwo = null;
    target.rbOftenthree = null;
    target.ivHeadpho = null;
    target.tvNickname = null;
    target.ivClean = null;
    target.rbSendCard = null;

    // Removing each listener breaks the views' link to the anonymous class that still references
    // the target.
    view2131624393.setOnClickListener(null);
    view2131624393 = null;
    view2131624397.setOnClickListener(null);
    view2131624397 = null;
    view2131624398.setOnClickListener(null);
    view2131624398 = null;
    view2131624399.setOnClickListener(null);
    view2131624399 = null;
    view2131624671.setOnClickListener(null);
    view2131624671 = null;
    view2131624400.setOnClickListener(null);
    view2131624400 = null;

    // Clearing target is what makes the check at the top reject any later unbind.
    this.target = null;
  }
}
