/*
 * Lets ButterKnife bind PayOrderInfoActivity; bind gives target, finder and source to a new
 * PayOrderInfoActivity_ViewBinding, and that object is returned as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayOrderInfoActivity_ViewBinder implements ViewBinder<PayOrderInfoActivity> {
  @Override public Unbinder bind(final Finder finder, final PayOrderInfoActivity target, Object source) {
    return new PayOrderInfoActivity_ViewBinding<>(target, finder, source);
  }
}
