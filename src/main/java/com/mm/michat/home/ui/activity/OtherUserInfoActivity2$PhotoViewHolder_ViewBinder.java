/*
 * ButterKnife view binder for photo rows: bind hands the PhotoViewHolder, the finder and the
 * source to PhotoViewHolderUnbinder and returns that as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PhotoViewHolderUnbinder;

public final class OtherUserInfoActivity2$PhotoViewHolder_ViewBinder implements ViewBinder<OtherUserInfoActivity2.PhotoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OtherUserInfoActivity2.PhotoViewHolder target, Object source) {
    return new PhotoViewHolderUnbinder<>(target, finder, source);
  }
}
