package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point ButterKnife uses to create the binding for this screen.
 */
public final class TrendsActivity_ViewBinder implements ViewBinder<TrendsActivity> {
  @Override public Unbinder bind(final Finder finder, final TrendsActivity target, Object source) {
    return new TrendsActivity_ViewBinding<>(target, finder, source);
  }
}
