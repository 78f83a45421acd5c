/*
 * Binds eight views of a PayOrderInfoActivity to its fields: an image, a text view, three
 * SuperTextViews and three LinearLayouts. The constructor looks them up in source one by one.
 * unbind nulls them in the same order before dropping target.
 */
package com.mm.michat.personal.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.SuperTextView;
import com.mm.michat.R;

public class PayOrderInfoActivity_ViewBinding<T extends PayOrderInfoActivity> implements Unbinder {
  protected T target;

  public PayOrderInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcmoney = finder.findRequiredViewAsType(source, R.id.iv_icmoney, "field 'ivIcmoney'", ImageView.class);
    // The field tvMoneydesc is filled from the id moneydesc. If the lookup fails, the quoted
    // string reports the field name, not the id.
    target.tvMoneydesc = finder.findRequiredViewAsType(source, R.id.moneydesc, "field 'tvMoneydesc'", TextView.class);
    target.stvZhifubao = finder.findRequiredViewAsType(source, R.id.stv_zhifubao, "field 'stvZhifubao'", SuperTextView.class);
    target.stvWeixin = finder.findRequiredViewAsType(source, R.id.stv_weixin, "field 'stvWeixin'", SuperTextView.class);
    target.stvYinhangka = finder.findRequiredViewAsType(source, R.id.stv_yinhangka, "field 'stvYinhangka'", SuperTextView.class);
    // line1, line2 and layoutTitle2 are all looked up as LinearLayout, so changing any of them to
    // another container type makes this cast fail at bind time.
    target.line1 = finder.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line2 = finder.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.layoutTitle2 = finder.findRequiredViewAsType(source, R.id.layout_title2, "field 'layoutTitle2'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcmoney = null;
    target.tvMoneydesc = null;
    target.stvZhifubao = null;
    target.stvWeixin = null;
    target.stvYinhangka = null;
    target.line1 = null;
    target.line2 = null;
    target.layoutTitle2 = null;

    this.target = null;
  }
}
