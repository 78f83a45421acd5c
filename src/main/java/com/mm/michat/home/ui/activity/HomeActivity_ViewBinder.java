/*
 * ButterKnife's ViewBinder for HomeActivity: bind creates one HomeActivity_ViewBinding per call
 * for the target and returns it as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeActivity_ViewBinder implements ViewBinder<HomeActivity> {
  @Override public Unbinder bind(final Finder finder, final HomeActivity target, Object source) {
    return new HomeActivity_ViewBinding<>(target, finder, source);
  }
}
