package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point ButterKnife uses to create the binding for this dialog.
 */
public final class ChooseGiftCountDialog_ViewBinder implements ViewBinder<ChooseGiftCountDialog> {
  @Override public Unbinder bind(final Finder finder, final ChooseGiftCountDialog target, Object source) {
    return new ChooseGiftCountDialog_ViewBinding<>(target, finder, source);
  }
}
