/*
 * Binds the personal page's views into PersonalFragment: the user avatar, nickname and number,
 * setting and edit buttons, two RecyclerView menus, a hint row, and recharge and earned money rows
 * separated by a divider. Every lookup goes through the Finder, which throws if the layout lacks
 * an id or holds a different view class there. No click handler is attached to the setting or edit
 * button by this class. unbind clears all fifteen fields and may run only once.
 */
package com.mm.michat.home.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;

public class PersonalFragment_ViewBinding<T extends PersonalFragment> implements Unbinder {
  protected T target;

  public PersonalFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.civUserhead = finder.findRequiredViewAsType(source, R.id.civ_userhead, "field 'civUserhead'", CircleImageView.class);
    target.ibSetting = finder.findRequiredViewAsType(source, R.id.ib_setting, "field 'ibSetting'", ImageButton.class);
    target.btnEditdata = finder.findRequiredViewAsType(source, R.id.btn_editdata, "field 'btnEditdata'", RoundButton.class);
    target.rlvBoxmenu = finder.findRequiredViewAsType(source, R.id.rlv_boxmenu, "field 'rlvBoxmenu'", RecyclerView.class);
    target.rlvLinemenu = finder.findRequiredViewAsType(source, R.id.rlv_linemenu, "field 'rlvLinemenu'", RecyclerView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUsernum = finder.findRequiredViewAsType(source, R.id.tv_usernum, "field 'tvUsernum'", TextView.class);
    target.tvHint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.layoutHint = finder.findRequiredViewAsType(source, R.id.layout_hint, "field 'layoutHint'", LinearLayout.class);
    target.tvRechargemoneydesc = finder.findRequiredViewAsType(source, R.id.tv_rechargemoneydesc, "field 'tvRechargemoneydesc'", TextView.class);
    target.tvRechargemoney = finder.findRequiredViewAsType(source, R.id.tv_rechargemoney, "field 'tvRechargemoney'", TextView.class);
    // dividerMoney is fetched with findRequiredView and no type check, so any View under
    // divider_money is accepted, and the field is a plain View.
    target.dividerMoney = finder.findRequiredView(source, R.id.divider_money, "field 'dividerMoney'");
    target.tvEarnedmoneydesc = finder.findRequiredViewAsType(source, R.id.tv_earnedmoneydesc, "field 'tvEarnedmoneydesc'", TextView.class);
    target.tvEarnedmoney = finder.findRequiredViewAsType(source, R.id.tv_earnedmoney, "field 'tvEarnedmoney'", TextView.class);
    target.layoutEarnedmoney = finder.findRequiredViewAsType(source, R.id.layout_earnedmoney, "field 'layoutEarnedmoney'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the final step below leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in binding order, and any later use of them in the fragment meets null.
    target.civUserhead = null;
    target.ibSetting = null;
    target.btnEditdata = null;
    target.rlvBoxmenu = null;
    target.rlvLinemenu = null;
    target.tvNickname = null;
    target.tvUsernum = null;
    target.tvHint = null;
    target.layoutHint = null;
    target.tvRechargemoneydesc = null;
    target.tvRechargemoney = null;
    target.dividerMoney = null;
    target.tvEarnedmoneydesc = null;
    target.tvEarnedmoney = null;
    target.layoutEarnedmoney = null;

    this.target = null;
  }
}
