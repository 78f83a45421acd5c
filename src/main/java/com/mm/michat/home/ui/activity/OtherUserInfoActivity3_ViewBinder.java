package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.OtherUserInfoActivity3_ViewBinding;

/**
 * ButterKnife's ViewBinder entry for OtherUserInfoActivity3; the returned binding does the view
 * lookups and releases them on unbind.
 */
public final class OtherUserInfoActivity3_ViewBinder implements ViewBinder<OtherUserInfoActivity3> {
  @Override
  public Unbinder bind(Finder finder, OtherUserInfoActivity3 target, Object source) {
    return new OtherUserInfoActivity3_ViewBinding<>(target, finder, source);
  }
}
