/*
 * Lets ButterKnife bind DenialListActivity: each bind call passes target, finder and source to a
 * fresh DenialListActivity_ViewBinding and returns it as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DenialListActivity_ViewBinder implements ViewBinder<DenialListActivity> {
  @Override public Unbinder bind(final Finder finder, final DenialListActivity target, Object source) {
    return new DenialListActivity_ViewBinding<>(target, finder, source);
  }
}
