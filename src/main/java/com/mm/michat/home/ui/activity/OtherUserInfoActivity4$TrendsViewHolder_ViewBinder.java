/*
 * Supplies the ButterKnife ViewBinder for OtherUserInfoActivity4.TrendsViewHolder: bind passes the
 * holder, finder and source to TrendsViewHolderUnbinder and returns that object as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.TrendsViewHolderUnbinder;

public final class OtherUserInfoActivity4$TrendsViewHolder_ViewBinder implements ViewBinder<OtherUserInfoActivity4.TrendsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OtherUserInfoActivity4.TrendsViewHolder target, Object source) {
    return new TrendsViewHolderUnbinder<>(target, finder, source);
  }
}
