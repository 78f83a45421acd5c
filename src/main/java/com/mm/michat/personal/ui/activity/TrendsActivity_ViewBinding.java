/*
 * Binds the single EasyRecyclerView of a TrendsActivity by id, throwing if it is missing, and
 * nulls it again in unbind, which throws if called a second time.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;

public class TrendsActivity_ViewBinding<T extends TrendsActivity> implements Unbinder {
  protected T target;

  public TrendsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.easyrecyclerview = finder.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecyclerview'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyrecyclerview = null;

    // Cleared after the field so that the next unbind hits the guard.
    this.target = null;
  }
}
