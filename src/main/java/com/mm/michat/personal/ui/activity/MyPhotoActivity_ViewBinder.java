/*
 * Connects MyPhotoActivity to ButterKnife; each bind call makes a fresh
 * MyPhotoActivity_ViewBinding from target, finder and source, returned as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPhotoActivity_ViewBinder implements ViewBinder<MyPhotoActivity> {
  @Override public Unbinder bind(final Finder finder, final MyPhotoActivity target, Object source) {
    return new MyPhotoActivity_ViewBinding<>(target, finder, source);
  }
}
