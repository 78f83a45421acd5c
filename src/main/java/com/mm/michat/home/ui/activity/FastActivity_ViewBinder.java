/*
 * ButterKnife's ViewBinder for FastActivity; bind passes the target, finder and source unchanged
 * to a new FastActivity_ViewBinding.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FastActivity_ViewBinder implements ViewBinder<FastActivity> {
  @Override public Unbinder bind(final Finder finder, final FastActivity target, Object source) {
    return new FastActivity_ViewBinding<>(target, finder, source);
  }
}
