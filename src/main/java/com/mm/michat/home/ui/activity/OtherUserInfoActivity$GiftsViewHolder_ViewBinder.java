/*
 * Supplies Butter Knife's ViewBinder for the gifts row holder. Each bind call passes the target,
 * finder and source to a new GiftsViewHolderBinder and returns that as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.GiftsViewHolderBinder;

public final class OtherUserInfoActivity$GiftsViewHolder_ViewBinder implements ViewBinder<OtherUserInfoActivity.GiftsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OtherUserInfoActivity.GiftsViewHolder target, Object source) {
    return new GiftsViewHolderBinder<>(target, finder, source);
  }
}
