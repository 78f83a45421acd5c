/*
 * ButterKnife's entry for AddTrendsActivity; bind creates a new AddTrendsActivity_ViewBinding from
 * target, finder and source, and the caller keeps it as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddTrendsActivity_ViewBinder implements ViewBinder<AddTrendsActivity> {
  @Override public Unbinder bind(final Finder finder, final AddTrendsActivity target, Object source) {
    return new AddTrendsActivity_ViewBinding<>(target, finder, source);
  }
}
