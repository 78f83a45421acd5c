/*
 * Supplies Butter Knife's ViewBinder for the trends row holder. Each bind call passes the target,
 * finder and source to a new TrendsViewHolderBinder and returns that as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.TrendsViewHolderBinder;

public final class OtherUserInfoActivity$TrendsViewHolder_ViewBinder implements ViewBinder<OtherUserInfoActivity.TrendsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OtherUserInfoActivity.TrendsViewHolder target, Object source) {
    return new TrendsViewHolderBinder<>(target, finder, source);
  }
}
