/*
 * ButterKnife binder that builds a UserTrendsPhotoViewHolder_ViewBinding for the target holder,
 * finder and source it is given.
 */
package com.mm.michat.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserTrendsPhotoViewHolder_ViewBinder implements ViewBinder<UserTrendsPhotoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, UserTrendsPhotoViewHolder target, Object source) {
    return new UserTrendsPhotoViewHolder_ViewBinding<>(target, finder, source);
  }
}
