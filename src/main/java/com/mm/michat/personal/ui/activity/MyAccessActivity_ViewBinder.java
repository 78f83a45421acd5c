/*
 * Binder ButterKnife uses for MyAccessActivity: bind passes target, finder and source into a new
 * MyAccessActivity_ViewBinding and returns it as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAccessActivity_ViewBinder implements ViewBinder<MyAccessActivity> {
  @Override public Unbinder bind(final Finder finder, final MyAccessActivity target, Object source) {
    return new MyAccessActivity_ViewBinding<>(target, finder, source);
  }
}
