/*
 * Binds a SetMemotextActivity's EditText and length TextView to etInput and tvMaxLength, and
 * releases them on unbind.
 */
package com.mm.michat.personal.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;

public class SetMemotextActivity_ViewBinding<T extends SetMemotextActivity> implements Unbinder {
  protected T target;

  public SetMemotextActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Uses the same ids as the interest screen's binding, but the Finder searches only this
    // source, so the ids do not clash.
    target.etInput = finder.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvMaxLength = finder.findRequiredViewAsType(source, R.id.tv_maxLength, "field 'tvMaxLength'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInput = null;
    target.tvMaxLength = null;

    this.target = null;
  }
}
