package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point ButterKnife uses to create the binding for this screen.
 */
public final class PhotoPreViewActivity2_ViewBinder implements ViewBinder<PhotoPreViewActivity2> {
  @Override public Unbinder bind(final Finder finder, final PhotoPreViewActivity2 target, Object source) {
    return new PhotoPreViewActivity2_ViewBinding<>(target, finder, source);
  }
}
