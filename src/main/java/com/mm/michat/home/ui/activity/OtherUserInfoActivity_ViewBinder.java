package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;


/**
 * ButterKnife's ViewBinder entry for OtherUserInfoActivity; the returned binding does the view
 * lookups and releases them on unbind.
 */
public final class OtherUserInfoActivity_ViewBinder implements ViewBinder<OtherUserInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, OtherUserInfoActivity target, Object source) {
    return new OtherUserInfoActivity_ViewBinding<>(target, finder, source);
  }
}
