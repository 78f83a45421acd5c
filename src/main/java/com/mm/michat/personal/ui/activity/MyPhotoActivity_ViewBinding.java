/*
 * Binds nine views of a MyPhotoActivity to the activity's fields: a back image, a
 * SwitchMultiButton, an EasyRecyclerView, four text views, a LinearLayout and a RelativeLayout.
 * The constructor resolves them in a fixed order against source through the Finder. unbind
 * reverses this by nulling each field and then dropping target.
 */
package com.mm.michat.personal.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.framework.widget.SwitchMultiButton;

public class MyPhotoActivity_ViewBinding<T extends MyPhotoActivity> implements Unbinder {
  protected T target;

  /**
   * source is the root the Finder searches, so the views must be present in whatever root is
   * passed here.
   */
  public MyPhotoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // No listener is attached to any of these views, so unbind has nothing to detach.
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.switchMultiButton = finder.findRequiredViewAsType(source, R.id.switchMultiButton, "field 'switchMultiButton'", SwitchMultiButton.class);
    target.easyrecyclerview = finder.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecyclerview'", EasyRecyclerView.class);
    target.tvEdit = finder.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvHint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvDelete = finder.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvDeletecount = finder.findRequiredViewAsType(source, R.id.tv_deletecount, "field 'tvDeletecount'", TextView.class);
    target.llDelete = finder.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.rlDeletephoto = finder.findRequiredViewAsType(source, R.id.rl_deletephoto, "field 'rlDeletephoto'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second call, so a double release is reported rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.switchMultiButton = null;
    target.easyrecyclerview = null;
    target.tvEdit = null;
    target.tvHint = null;
    target.tvDelete = null;
    target.tvDeletecount = null;
    target.llDelete = null;
    target.rlDeletephoto = null;

    this.target = null;
  }
}
