/*
 * ButterKnife binder for SystemSettingActivity; each bind call passes target, finder and source to
 * a new SystemSettingActivity_ViewBinding, which the caller receives as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemSettingActivity_ViewBinder implements ViewBinder<SystemSettingActivity> {
  @Override public Unbinder bind(final Finder finder, final SystemSettingActivity target, Object source) {
    return new SystemSettingActivity_ViewBinding<>(target, finder, source);
  }
}
