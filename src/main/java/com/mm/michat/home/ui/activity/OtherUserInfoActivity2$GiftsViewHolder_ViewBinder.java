/*
 * ButterKnife view binder for gift rows: bind hands the GiftsViewHolder, the finder and the source
 * to GiftsViewHolderUnbinder and returns that as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.GiftsViewHolderUnbinder;

public final class OtherUserInfoActivity2$GiftsViewHolder_ViewBinder implements ViewBinder<OtherUserInfoActivity2.GiftsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OtherUserInfoActivity2.GiftsViewHolder target, Object source) {
    return new GiftsViewHolderUnbinder<>(target, finder, source);
  }
}
