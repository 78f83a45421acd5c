package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point ButterKnife uses to create the binding for this screen.
 */
public final class SingleHeadPhoPreviewActivity_ViewBinder implements ViewBinder<SingleHeadPhoPreviewActivity> {
  @Override public Unbinder bind(final Finder finder, final SingleHeadPhoPreviewActivity target, Object source) {
    return new SingleHeadPhoPreviewActivity_ViewBinding<>(target, finder, source);
  }
}
