/*
 * Binds a PayMoneyActivity's WebView field mainadurl and its EasyRecyclerView field
 * easyrectclerview, and clears both on unbind.
 */
package com.mm.michat.personal.ui.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;

public class PayMoneyActivity_ViewBinding<T extends PayMoneyActivity> implements Unbinder {
  protected T target;

  public PayMoneyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The WebView is only referenced here; nulling it in unbind does not destroy it or stop any
    // page it is loading.
    target.mainadurl = finder.findRequiredViewAsType(source, R.id.mainadurl, "field 'mainadurl'", WebView.class);
    target.easyrectclerview = finder.findRequiredViewAsType(source, R.id.easyrectclerview, "field 'easyrectclerview'", EasyRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainadurl = null;
    target.easyrectclerview = null;

    // Marks the binding spent so a repeat unbind throws.
    this.target = null;
  }
}
