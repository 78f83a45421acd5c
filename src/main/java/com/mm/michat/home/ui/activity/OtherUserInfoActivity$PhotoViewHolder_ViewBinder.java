/*
 * Supplies Butter Knife's ViewBinder for the photo row holder. Each bind call passes the target,
 * finder and source to a new PhotoViewHolderBinder and returns that as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PhotoViewHolderBinder;

public final class OtherUserInfoActivity$PhotoViewHolder_ViewBinder implements ViewBinder<OtherUserInfoActivity.PhotoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OtherUserInfoActivity.PhotoViewHolder target, Object source) {
    return new PhotoViewHolderBinder<>(target, finder, source);
  }
}
