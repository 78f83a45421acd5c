package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point ButterKnife uses to create the binding for this dialog.
 */
public final class RelieveFriendlyDialog_ViewBinder implements ViewBinder<RelieveFriendlyDialog> {
  @Override public Unbinder bind(final Finder finder, final RelieveFriendlyDialog target, Object source) {
    return new RelieveFriendlyDialog_ViewBinding<>(target, finder, source);
  }
}
