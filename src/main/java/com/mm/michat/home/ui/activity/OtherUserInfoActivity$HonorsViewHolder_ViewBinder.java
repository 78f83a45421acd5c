/*
 * Supplies Butter Knife's ViewBinder for the honors row holder. Each bind call passes the target,
 * finder and source to a new HonorsViewHolderBinder and returns that as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HonorsViewHolderBinder;

public final class OtherUserInfoActivity$HonorsViewHolder_ViewBinder implements ViewBinder<OtherUserInfoActivity.HonorsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OtherUserInfoActivity.HonorsViewHolder target, Object source) {
    return new HonorsViewHolderBinder<>(target, finder, source);
  }
}
