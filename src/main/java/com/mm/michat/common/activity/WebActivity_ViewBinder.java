/*
 * Hooks WebActivity into ButterKnife: bind builds a WebActivity_ViewBinding and returns it, so
 * unbind on that object releases the bindings.
 */
package com.mm.michat.common.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebActivity_ViewBinder implements ViewBinder<WebActivity> {
  @Override public Unbinder bind(final Finder finder, final WebActivity target, Object source) {
    return new WebActivity_ViewBinding<>(target, finder, source);
  }
}
