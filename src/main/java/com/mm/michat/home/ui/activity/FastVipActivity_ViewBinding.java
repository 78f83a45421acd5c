/*
 * Connects twenty-three FastVipActivity views to the activity's fields. These are an ImageButton,
 * one title TextView, rbAlipay and rbWxpay, and three rows, each made of a radio button, name,
 * price and description TextViews and a RelativeLayout. The rest are two RoundButtons, a
 * MyRadioGroup and a plain RadioGroup. The constructor fills every field. unbind nulls each one
 * and then the activity reference. Each lookup throws when the binding is created if the id is
 * absent from the source or the view has another class, so the layout must carry all twenty-three
 * ids with matching types.
 */
package com.mm.michat.home.ui.activity;

import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.home.ui.widget.MyRadioGroup;

public class FastVipActivity_ViewBinding<T extends FastVipActivity> implements Unbinder {
  protected T target;

  public FastVipActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Field names map to the ids in snake case. The quoted string is used only in the error
    // message when a required view is not found.
    target.ibClose = finder.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbAlipay = finder.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWxpay = finder.findRequiredViewAsType(source, R.id.rb_wxpay, "field 'rbWxpay'", RadioButton.class);
    // The first row has unsuffixed fields (tvName, tvPrice, tvDesc), while rows two and three end
    // in 2 and 3. The ids follow the same scheme, so both must be renamed together.
    target.rbVip1 = finder.findRequiredViewAsType(source, R.id.rb_vip1, "field 'rbVip1'", RadioButton.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.layoutVip1 = finder.findRequiredViewAsType(source, R.id.layout_vip1, "field 'layoutVip1'", RelativeLayout.class);
    target.rbVip2 = finder.findRequiredViewAsType(source, R.id.rb_vip2, "field 'rbVip2'", RadioButton.class);
    target.tvName2 = finder.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvPrice2 = finder.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvDesc2 = finder.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    target.layoutVip2 = finder.findRequiredViewAsType(source, R.id.layout_vip2, "field 'layoutVip2'", RelativeLayout.class);
    target.rbVip3 = finder.findRequiredViewAsType(source, R.id.rb_vip3, "field 'rbVip3'", RadioButton.class);
    target.tvName3 = finder.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvPrice3 = finder.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    target.tvDesc3 = finder.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tvDesc3'", TextView.class);
    target.layoutVip3 = finder.findRequiredViewAsType(source, R.id.layout_vip3, "field 'layoutVip3'", RelativeLayout.class);
    target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", RoundButton.class);
    target.rbCommitpay = finder.findRequiredViewAsType(source, R.id.rb_commitpay, "field 'rbCommitpay'", RoundButton.class);
    // This id must be a MyRadioGroup in the layout, while rg_zhifufangshi only needs to be a
    // RadioGroup.
    target.rgChanpin = finder.findRequiredViewAsType(source, R.id.rg_chanpin, "field 'rgChanpin'", MyRadioGroup.class);
    target.rgZhifufangshi = finder.findRequiredViewAsType(source, R.id.rg_zhifufangshi, "field 'rgZhifufangshi'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared as the final step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The views are released field by field, so none of them stay reachable through the activity
    // after unbinding.
    target.ibClose = null;
    target.tvTitle = null;
    target.rbAlipay = null;
    target.rbWxpay = null;
    target.rbVip1 = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvDesc = null;
    target.layoutVip1 = null;
    target.rbVip2 = null;
    target.tvName2 = null;
    target.tvPrice2 = null;
    target.tvDesc2 = null;
    target.layoutVip2 = null;
    target.rbVip3 = null;
    target.tvName3 = null;
    target.tvPrice3 = null;
    target.tvDesc3 = null;
    target.layoutVip3 = null;
    target.more = null;
    target.rbCommitpay = null;
    target.rgChanpin = null;
    target.rgZhifufangshi = null;

    // The binding drops its activity reference last, which is also what makes a repeated unbind
    // fail above.
    this.target = null;
  }
}
