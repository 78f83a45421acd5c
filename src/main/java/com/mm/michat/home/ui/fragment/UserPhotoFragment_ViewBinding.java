/*
 * Fills UserPhotoFragment's headbanner field from the layout and nulls it again on unbind, so one
 * instance serves one bind.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.R;

/**
 * Binds the fragment's banner and clears it again on unbind.
 */
public class UserPhotoFragment_ViewBinding<T extends UserPhotoFragment> implements Unbinder {
  protected T target;

  public UserPhotoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    // findRequiredViewAsType throws if R.id.headbanner is missing or is not an MZBannerView.
    target.headbanner = finder.findRequiredViewAsType(source, R.id.headbanner, "field 'headbanner'", MZBannerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headbanner = null;
    this.target = null;
  }
}
