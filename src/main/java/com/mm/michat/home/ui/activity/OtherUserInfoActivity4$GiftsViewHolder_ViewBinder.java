/*
 * Supplies the ButterKnife ViewBinder for OtherUserInfoActivity4.GiftsViewHolder: bind passes the
 * holder, finder and source to GiftsViewHolderUnbinder and returns that object as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.GiftsViewHolderUnbinder;

public final class OtherUserInfoActivity4$GiftsViewHolder_ViewBinder implements ViewBinder<OtherUserInfoActivity4.GiftsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OtherUserInfoActivity4.GiftsViewHolder target, Object source) {
    return new GiftsViewHolderUnbinder<>(target, finder, source);
  }
}
