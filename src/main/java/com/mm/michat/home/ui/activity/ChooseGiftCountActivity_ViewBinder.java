/*
 * Gives the library a binder that builds the binding object for a ChooseGiftCountActivity and its
 * view source, which fills and later clears its view fields.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseGiftCountActivity_ViewBinder implements ViewBinder<ChooseGiftCountActivity> {
  @Override public Unbinder bind(final Finder finder, final ChooseGiftCountActivity target, Object source) {
    return new ChooseGiftCountActivity_ViewBinding<>(target, finder, source);
  }
}
