/*
 * Connects VipActivity to ButterKnife: bind builds a new VipActivity_ViewBinding from target,
 * finder and source and returns it as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VipActivity_ViewBinder implements ViewBinder<VipActivity> {
  @Override public Unbinder bind(final Finder finder, final VipActivity target, Object source) {
    return new VipActivity_ViewBinding<>(target, finder, source);
  }
}
