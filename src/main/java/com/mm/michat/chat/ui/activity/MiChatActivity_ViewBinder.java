/*
 * ButterKnife's ViewBinder for MiChatActivity; each bind call builds a fresh
 * MiChatActivity_ViewBinding from the target, finder and source.
 */
package com.mm.michat.chat.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MiChatActivity_ViewBinder implements ViewBinder<MiChatActivity> {
  @Override public Unbinder bind(final Finder finder, final MiChatActivity target, Object source) {
    // The new binding is returned as the Unbinder that releases these bindings.
    return new MiChatActivity_ViewBinding<>(target, finder, source);
  }
}
