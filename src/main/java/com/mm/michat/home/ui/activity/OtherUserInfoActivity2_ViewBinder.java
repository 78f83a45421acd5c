/*
 * Supplies Butter Knife's ViewBinder for OtherUserInfoActivity2; each bind call creates a fresh
 * OtherUserInfoActivity2_ViewBinding and hands it back as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;


public final class OtherUserInfoActivity2_ViewBinder implements ViewBinder<OtherUserInfoActivity2> {
  @Override
  public Unbinder bind(Finder finder, OtherUserInfoActivity2 target, Object source) {
    return new OtherUserInfoActivity2_ViewBinding<>(target, finder, source);
  }
}
