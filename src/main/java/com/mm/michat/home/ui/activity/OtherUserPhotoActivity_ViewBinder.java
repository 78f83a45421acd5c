package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point ButterKnife uses to create the binding for this screen.
 */
public final class OtherUserPhotoActivity_ViewBinder implements ViewBinder<OtherUserPhotoActivity> {
  @Override public Unbinder bind(final Finder finder, final OtherUserPhotoActivity target, Object source) {
    return new OtherUserPhotoActivity_ViewBinding<>(target, finder, source);
  }
}
