/*
 * Supplies Butter Knife's ViewBinder for UserPhotoFragment; each bind call returns a new
 * UserPhotoFragment_ViewBinding as the Unbinder.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserPhotoFragment_ViewBinder implements ViewBinder<UserPhotoFragment> {
  @Override
  public Unbinder bind(Finder finder, UserPhotoFragment target, Object source) {
    return new UserPhotoFragment_ViewBinding<>(target, finder, source);
  }
}
