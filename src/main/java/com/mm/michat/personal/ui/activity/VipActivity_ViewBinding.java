/*
 * Binds a ScrollView, a WebView, a RelativeLayout, a TextView and an EasyRecyclerView of a
 * VipActivity by id. unbind nulls the same five fields and then its own target reference, so it
 * can run only once.
 */
package com.mm.michat.personal.ui.activity;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;

public class VipActivity_ViewBinding<T extends VipActivity> implements Unbinder {
  protected T target;

  public VipActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.svUserinfo = finder.findRequiredViewAsType(source, R.id.sv_userinfo, "field 'svUserinfo'", ScrollView.class);
    // The field wvAd is bound to the id mainadurl; field and id names differ, so renaming either
    // must keep this pairing.
    target.wvAd = finder.findRequiredViewAsType(source, R.id.mainadurl, "field 'wvAd'", WebView.class);
    target.layoutUserinfo = finder.findRequiredViewAsType(source, R.id.layout_userinfo, "field 'layoutUserinfo'", RelativeLayout.class);
    target.tvStatutext = finder.findRequiredViewAsType(source, R.id.tv_statutext, "field 'tvStatutext'", TextView.class);
    target.easyrectclerview = finder.findRequiredViewAsType(source, R.id.easyrectclerview, "field 'easyrectclerview'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.svUserinfo = null;
    // Only the field's reference is dropped; nothing else is done to the WebView here.
    target.wvAd = null;
    target.layoutUserinfo = null;
    target.tvStatutext = null;
    target.easyrectclerview = null;

    this.target = null;
  }
}
