/*
 * ButterKnife's entry for PayMoneyActivity: bind wraps target, finder and source in a new
 * PayMoneyActivity_ViewBinding and hands it back as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayMoneyActivity_ViewBinder implements ViewBinder<PayMoneyActivity> {
  @Override public Unbinder bind(final Finder finder, final PayMoneyActivity target, Object source) {
    return new PayMoneyActivity_ViewBinding<>(target, finder, source);
  }
}
