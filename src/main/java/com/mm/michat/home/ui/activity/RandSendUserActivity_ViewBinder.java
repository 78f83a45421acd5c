/*
 * Lets ButterKnife bind RandSendUserActivity: bind passes target, finder and source to a new
 * RandSendUserActivity_ViewBinding and returns it as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RandSendUserActivity_ViewBinder implements ViewBinder<RandSendUserActivity> {
  @Override public Unbinder bind(final Finder finder, final RandSendUserActivity target, Object source) {
    return new RandSendUserActivity_ViewBinding<>(target, finder, source);
  }
}
