/*
 * Butter Knife view binder for VideoHeadRecordActivity; bind passes target, finder and source to
 * VideoHeadRecordViewBinding and returns that as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.VideoHeadRecordViewBinding;

public final class VideoHeadRecordActivity_ViewBinder implements ViewBinder<VideoHeadRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoHeadRecordActivity target, Object source) {
    return new VideoHeadRecordViewBinding<>(target, finder, source);
  }
}
