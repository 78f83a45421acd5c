/*
 * ButterKnife's binder for ChooseSexActivity; each bind call builds a fresh
 * ChooseSexActivity_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.mm.michat.login.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseSexActivity_ViewBinder implements ViewBinder<ChooseSexActivity> {
  @Override public Unbinder bind(final Finder finder, final ChooseSexActivity target, Object source) {
    return new ChooseSexActivity_ViewBinding<>(target, finder, source);
  }
}
