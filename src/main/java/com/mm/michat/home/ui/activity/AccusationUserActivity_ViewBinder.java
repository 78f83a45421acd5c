package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point ButterKnife uses to create the binding for this screen.
 */
public final class AccusationUserActivity_ViewBinder implements ViewBinder<AccusationUserActivity> {
  @Override public Unbinder bind(final Finder finder, final AccusationUserActivity target, Object source) {
    return new AccusationUserActivity_ViewBinding<>(target, finder, source);
  }
}
