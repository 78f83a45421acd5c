/*
 * Supplies Butter Knife's ViewBinder for OtherUserInfoActivity4; each bind call creates a fresh
 * OtherUserInfoActivity4_ViewBinding and hands it back as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;


public final class OtherUserInfoActivity4_ViewBinder implements ViewBinder<OtherUserInfoActivity4> {
  @Override
  public Unbinder bind(Finder finder, OtherUserInfoActivity4 target, Object source) {
    return new OtherUserInfoActivity4_ViewBinding<>(target, finder, source);
  }
}
