/*
 * Lets ButterKnife bind VipPayActivity: each bind call wraps target, finder and source in a new
 * VipPayActivity_ViewBinding, returned as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VipPayActivity_ViewBinder implements ViewBinder<VipPayActivity> {
  @Override public Unbinder bind(final Finder finder, final VipPayActivity target, Object source) {
    return new VipPayActivity_ViewBinding<>(target, finder, source);
  }
}
