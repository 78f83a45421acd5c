/*
 * Supplies the ButterKnife ViewBinder for OtherUserInfoActivity4.PhotoViewHolder: bind passes the
 * holder, finder and source to PhotoViewHolderUnbinder and returns that object as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PhotoViewHolderUnbinder;

public final class OtherUserInfoActivity4$PhotoViewHolder_ViewBinder implements ViewBinder<OtherUserInfoActivity4.PhotoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OtherUserInfoActivity4.PhotoViewHolder target, Object source) {
    return new PhotoViewHolderUnbinder<>(target, finder, source);
  }
}
