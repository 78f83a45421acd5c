/*
 * Butter Knife view binding for the sex-choice activity. The constructor finds five required views
 * in `source` by id and stores each in a field of `target`. `unbind` reverses this by nulling
 * those fields and then its own target reference, so a second `unbind` call throws.
 */
package com.mm.michat.login.ui.activity;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;

public class ChooseSexActivity_ViewBinding<T extends com.mm.michat.login.ui.activity.ChooseSexActivity> implements Unbinder {
  protected T target;

  public ChooseSexActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // `findRequiredViewAsType` fails with an exception naming the quoted field when the id is
    // absent from `source` or the view is not of the given class, so a layout change breaks
    // binding at construction time.
    target.rbMan = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbLady = finder.findRequiredViewAsType(source, R.id.rb_lady, "field 'rbLady'", RadioButton.class);
    target.rbCommit = finder.findRequiredViewAsType(source, R.id.rb_commit, "field 'rbCommit'", RoundButton.class);
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbMan = null;
    target.rbLady = null;
    target.rbCommit = null;
    target.ivBack = null;
    target.progress = null;

    this.target = null;
  }
}
