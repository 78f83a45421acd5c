/*
 * ButterKnife view binder for trend rows: bind hands the TrendsViewHolder, the finder and the
 * source to TrendsViewHolderUnbinder and returns that as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.TrendsViewHolderUnbinder;

public final class OtherUserInfoActivity2$TrendsViewHolder_ViewBinder implements ViewBinder<OtherUserInfoActivity2.TrendsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OtherUserInfoActivity2.TrendsViewHolder target, Object source) {
    return new TrendsViewHolderUnbinder<>(target, finder, source);
  }
}
