/*
 * ButterKnife's entry for VipChooseTimeActivity; bind hands target, finder and source to a fresh
 * VipChooseTimeActivity_ViewBinding and gives that object back as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VipChooseTimeActivity_ViewBinder implements ViewBinder<VipChooseTimeActivity> {
  @Override public Unbinder bind(final Finder finder, final VipChooseTimeActivity target, Object source) {
    return new VipChooseTimeActivity_ViewBinding<>(target, finder, source);
  }
}
