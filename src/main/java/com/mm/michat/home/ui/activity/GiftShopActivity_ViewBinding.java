/*
 * Binds the gift shop screen's views from a source to the activity's fields, and sends clicks on
 * the rb_pay view to the activity's onViewClicked. unbind undoes this once: it nulls each field,
 * removes the click listener and drops target.
 */
package com.mm.michat.home.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.tablayout.SlidingTabLayout;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;

public class GiftShopActivity_ViewBinding<T extends GiftShopActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the pay view apart from target.rbPay so that unbind can still reach it after that
     * field has been nulled.
     */
    private View rbPayView;

    public GiftShopActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.slidingTabLayout = finder.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        View view;
        // The view is looked up once and used both for the typed field and for the listener, so a
        // missing id fails with a message that names both uses.
        view = finder.findRequiredView(source, R.id.rb_pay, "field 'rbPay' and method 'onViewClicked'");
        target.rbPay = finder.castView(view, R.id.rb_pay, "field 'rbPay'", RoundButton.class);
        rbPayView = view;
        // The listener captures target, so the view keeps the activity reachable until unbind sets
        // its listener back to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llMoneyinfo = finder.findRequiredViewAsType(source, R.id.ll_moneyinfo, "field 'llMoneyinfo'", RelativeLayout.class);
        target.vpGiftshop = finder.findRequiredViewAsType(source, R.id.vp_giftshop, "field 'vpGiftshop'", ViewPager.class);

        target.llError = finder.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.slidingTabLayout = null;
        target.tvMoney = null;
        target.rbPay = null;
        target.llMoneyinfo = null;
        target.vpGiftshop = null;

        target.llError =null;

        rbPayView.setOnClickListener(null);
        rbPayView = null;

        this.target = null;
    }
}
