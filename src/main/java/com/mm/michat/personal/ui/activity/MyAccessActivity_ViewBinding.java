/*
 * Binds a MyAccessActivity's list, count text, two RelativeLayouts and two more text views to its
 * fields, and clears all six on unbind.
 */
package com.mm.michat.personal.ui.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;

public class MyAccessActivity_ViewBinding<T extends MyAccessActivity> implements Unbinder {
  protected T target;

  public MyAccessActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every view here is required: a layout lacking any of these ids makes the constructor throw
    // instead of leaving a field null.
    target.easyrecyclerview = finder.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecyclerview'", EasyRecyclerView.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.layoutHint = finder.findRequiredViewAsType(source, R.id.layout_hint, "field 'layoutHint'", RelativeLayout.class);
    target.layoutOpenvip = finder.findRequiredViewAsType(source, R.id.layout_openvip, "field 'layoutOpenvip'", RelativeLayout.class);
    target.tvOpenvip = finder.findRequiredViewAsType(source, R.id.tv_openvip, "field 'tvOpenvip'", TextView.class);
    target.tvNoVipHint = finder.findRequiredViewAsType(source, R.id.tv_noVipHint, "field 'tvNoVipHint'", TextView.class);
  }

  /**
   * unbind must follow a successful construction and may run only once. After it, the activity's
   * six view fields are null, so code that touches them later gets a NullPointerException.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyrecyclerview = null;
    target.tvCount = null;
    target.layoutHint = null;
    target.layoutOpenvip = null;
    target.tvOpenvip = null;
    target.tvNoVipHint = null;

    this.target = null;
  }
}
