/*
 * ButterKnife binder for GiftFragment: bind delegates to createUnbinder, which wraps target,
 * finder and source in a GiftFragmentBinding that is returned as the Unbinder.
 */
package com.mm.michat.chat.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.GiftFragmentBinding;

public final class GiftFragment_ViewBinder implements ViewBinder<GiftFragment> {
  @Override
  public Unbinder bind(Finder finder, GiftFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, GiftFragment target, Object source) {
    return new GiftFragmentBinding<>(target, finder, source);
  }
}
