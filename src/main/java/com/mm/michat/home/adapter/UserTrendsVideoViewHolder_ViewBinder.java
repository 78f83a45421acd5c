/*
 * ButterKnife factory for UserTrendsVideoViewHolder: bind returns a new
 * UserTrendsVideoViewHolder_ViewBinding built from the target, finder and source.
 */
package com.mm.michat.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserTrendsVideoViewHolder_ViewBinder
    implements ViewBinder<UserTrendsVideoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, UserTrendsVideoViewHolder target, Object source) {
    return new UserTrendsVideoViewHolder_ViewBinding<>(target, finder, source);
  }
}
