package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point ButterKnife uses to create the binding for this screen.
 */
public final class HeadPhoPreviewActivity_ViewBinder implements ViewBinder<HeadPhoPreviewActivity> {
  @Override public Unbinder bind(final Finder finder, final HeadPhoPreviewActivity target, Object source) {
    return new HeadPhoPreviewActivity_ViewBinding<>(target, finder, source);
  }
}
