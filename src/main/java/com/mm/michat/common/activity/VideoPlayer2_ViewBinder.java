package com.mm.michat.common.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point ButterKnife uses to create the binding for this screen.
 */
public final class VideoPlayer2_ViewBinder implements ViewBinder<VideoPlayer2> {
  @Override public Unbinder bind(final Finder finder, final VideoPlayer2 target, Object source) {
    return new VideoPlayer2_ViewBinding<>(target, finder, source);
  }
}
