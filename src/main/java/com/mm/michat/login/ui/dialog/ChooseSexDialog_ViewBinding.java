/*
 * Butter Knife binding for the sex-choice dialog. It assigns six required views to `target`
 * fields, and for the back icon and the commit button it also attaches click listeners. Both
 * listeners forward to the same `target.onViewClicked(View)`, passing the clicked view. The
 * binding keeps its own references to those two views so `unbind` can detach their listeners after
 * nulling the target's fields.
 */
package com.mm.michat.login.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;

public class ChooseSexDialog_ViewBinding<T extends com.mm.michat.login.ui.dialog.ChooseSexDialog> implements Unbinder {
  protected T target;

  /**
   * Held separately from `target.ivBack` because `unbind` nulls the target field first and still
   * needs this view to clear its listener.
   */
  private View ivBackView;

  private View rbCommitView;

  public ChooseSexDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The lookup and cast are split here, unlike the plain fields, so the uncast `View` stays
    // available for storing and for attaching the listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // `DebouncingOnClickListener` ignores a click that arrives while a previous one is still being
    // dispatched, so a quick double tap on back or commit calls `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbMan = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbLady = finder.findRequiredViewAsType(source, R.id.rb_lady, "field 'rbLady'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.rb_commit, "field 'rbCommit' and method 'onViewClicked'");
    target.rbCommit = finder.castView(view, R.id.rb_commit, "field 'rbCommit'", RoundButton.class);
    rbCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.layoutChoosesex = finder.findRequiredViewAsType(source, R.id.layout_choosesex, "field 'layoutChoosesex'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.rbMan = null;
    target.rbLady = null;
    target.rbCommit = null;
    target.progress = null;
    target.layoutChoosesex = null;

    // Removing the listener drops the anonymous class, which captures `target`, from the view so
    // the view no longer keeps the dialog reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rbCommitView.setOnClickListener(null);
    rbCommitView = null;

    this.target = null;
  }
}
