/*
 * ButterKnife binder for FeedbackActivity; bind builds a new FeedbackActivity_ViewBinding from
 * target, finder and source and gives it back as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackActivity_ViewBinder implements ViewBinder<FeedbackActivity> {
  @Override public Unbinder bind(final Finder finder, final FeedbackActivity target, Object source) {
    return new FeedbackActivity_ViewBinding<>(target, finder, source);
  }
}
