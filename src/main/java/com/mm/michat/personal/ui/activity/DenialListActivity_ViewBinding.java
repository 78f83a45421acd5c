/*
 * Binds the single EasyRecyclerView of a DenialListActivity to its easyrectclerview field and
 * clears it on unbind.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;

public class DenialListActivity_ViewBinding<T extends DenialListActivity> implements Unbinder {
  protected T target;

  public DenialListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.easyrectclerview = finder.findRequiredViewAsType(source, R.id.easyrectclerview, "field 'easyrectclerview'", EasyRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Only one unbind per binding is allowed; a repeat finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyrectclerview = null;

    this.target = null;
  }
}
