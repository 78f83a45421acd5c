package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point ButterKnife uses to create the binding for this screen.
 */
public final class OtherUserGiftsActivity_ViewBinder implements ViewBinder<OtherUserGiftsActivity> {
  @Override public Unbinder bind(final Finder finder, final OtherUserGiftsActivity target, Object source) {
    return new OtherUserGiftsActivity_ViewBinding<>(target, finder, source);
  }
}
