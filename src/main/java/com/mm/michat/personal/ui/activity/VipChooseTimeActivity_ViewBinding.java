/*
 * Binds an ImageView, two TextViews and two EasyRecyclerViews of a VipChooseTimeActivity by id.
 * unbind clears the same five fields and may run only once.
 */
package com.mm.michat.personal.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;

public class VipChooseTimeActivity_ViewBinding<T extends VipChooseTimeActivity> implements Unbinder {
  protected T target;

  public VipChooseTimeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivVipimg = finder.findRequiredViewAsType(source, R.id.iv_vipimg, "field 'ivVipimg'", ImageView.class);
    target.tvVipname = finder.findRequiredViewAsType(source, R.id.tv_vipname, "field 'tvVipname'", TextView.class);
    target.tvValidity = finder.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    // Both lists share the class EasyRecyclerView, so only the ids easyrectclerview_viphint and
    // easyrectclerview keep them apart; swapping them would still pass the type check.
    target.easyrectclerviewViphint = finder.findRequiredViewAsType(source, R.id.easyrectclerview_viphint, "field 'easyrectclerviewViphint'", EasyRecyclerView.class);
    target.easyrectclerview = finder.findRequiredViewAsType(source, R.id.easyrectclerview, "field 'easyrectclerview'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is null only after an earlier unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivVipimg = null;
    target.tvVipname = null;
    target.tvValidity = null;
    target.easyrectclerviewViphint = null;
    target.easyrectclerview = null;

    this.target = null;
  }
}
