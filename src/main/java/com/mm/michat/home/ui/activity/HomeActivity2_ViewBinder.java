/*
 * Supplies Butter Knife's ViewBinder for HomeActivity2: each bind call builds a new
 * HomeActivity2_ViewBinding over target and source, returned as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HomeActivity2_ViewBinding;

public final class HomeActivity2_ViewBinder implements ViewBinder<HomeActivity2> {
  @Override
  public Unbinder bind(Finder finder, HomeActivity2 target, Object source) {
    return new HomeActivity2_ViewBinding<>(target, finder, source);
  }
}
