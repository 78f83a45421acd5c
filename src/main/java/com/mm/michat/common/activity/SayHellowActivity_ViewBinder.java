/*
 * ButterKnife's ViewBinder for SayHellowActivity; each bind call makes a new
 * SayHellowActivity_ViewBinding from the target, finder and source and returns it.
 */
package com.mm.michat.common.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SayHellowActivity_ViewBinder implements ViewBinder<SayHellowActivity> {
  @Override public Unbinder bind(final Finder finder, final SayHellowActivity target, Object source) {
    return new SayHellowActivity_ViewBinding<>(target, finder, source);
  }
}
