/*
 * Binds a SetInterestActivity's EditText and its length TextView to the fields etInput and
 * tvMaxLength, and clears both on unbind, which may be called only once.
 */
package com.mm.michat.personal.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;

public class SetInterestActivity_ViewBinding<T extends SetInterestActivity> implements Unbinder {
  protected T target;

  public SetInterestActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views must exist in source with these exact types, or construction throws.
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
