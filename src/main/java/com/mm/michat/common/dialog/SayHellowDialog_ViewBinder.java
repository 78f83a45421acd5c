package com.mm.michat.common.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point ButterKnife uses to create the binding for this dialog.
 */
public final class SayHellowDialog_ViewBinder implements ViewBinder<SayHellowDialog> {
  @Override public Unbinder bind(final Finder finder, final SayHellowDialog target, Object source) {
    return new SayHellowDialog_ViewBinding<>(target, finder, source);
  }
}
