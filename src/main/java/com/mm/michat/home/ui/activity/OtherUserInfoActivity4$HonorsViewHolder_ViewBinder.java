/*
 * Supplies the ButterKnife ViewBinder for OtherUserInfoActivity4.HonorsViewHolder: bind passes the
 * holder, finder and source to HonorsViewHolderUnbinder and returns that object as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HonorsViewHolderUnbinder;

public final class OtherUserInfoActivity4$HonorsViewHolder_ViewBinder implements ViewBinder<OtherUserInfoActivity4.HonorsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OtherUserInfoActivity4.HonorsViewHolder target, Object source) {
    return new HonorsViewHolderUnbinder<>(target, finder, source);
  }
}
