/*
 * Payment screen for one coin product passed in the intent under PAYPRODUCTS_DATA, with the text
 * from MONEY_DESC beside its name. Each of the two visible payment rows shows the price. When
 * tapped, it asks PayService.getOrderInfo for an order in that row's mode, and a
 * PayLauncher.ScreenResult bound to this screen receives the result.
 */
package com.mm.michat.personal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mm.framework.widget.SuperTextView;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.pay.PayLauncher;
import com.mm.michat.personal.entity.PayProductsInfo;
import com.mm.michat.personal.service.PayService;

/**
 * Pays for one coin product (PAYPRODUCTS_DATA): a row per payment app orders it through
 * PayService.getOrderInfo and hands the order to that app.
 */
public class PayOrderInfoActivity extends MichatBaseActivity {
    public static final String PAYPRODUCTS_DATA = "PAYPRODUCTS_DATA";
    public static final String MONEY_DESC = "MONEY_DESC";

    @BindView(R.id.iv_icmoney)
    public ImageView ivIcmoney;
    @BindView(R.id.moneydesc)
    public TextView tvMoneydesc;
    @BindView(R.id.stv_zhifubao)
    public SuperTextView stvZhifubao;
    @BindView(R.id.stv_weixin)
    public SuperTextView stvWeixin;
    @BindView(R.id.stv_yinhangka)
    public SuperTextView stvYinhangka;
    @BindView(R.id.line1)
    public LinearLayout line1;
    @BindView(R.id.line2)
    public LinearLayout line2;
    @BindView(R.id.layout_title2)
    public LinearLayout layoutTitle2;

    private PayProductsInfo product;
    private String moneydesc;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payorderinfo;
    }

    @Override
    protected void getIntentData() {
        product = getIntent().getParcelableExtra(PAYPRODUCTS_DATA);
        moneydesc = getIntent().getStringExtra(MONEY_DESC);
    }

    @Override
    protected void initView() {
        setTitle(R.string.pay_title_money);
        // Without a product nothing can be shown or ordered, so the screen closes. The click
        // listeners are set only after this check, so order always has a product.
        if (product == null) {
            finish();
            return;
        }
        // A missing money text shows as nothing rather than "null".
        tvMoneydesc.setText(product.name + "  " + (moneydesc == null ? "" : moneydesc));
        stvZhifubao.setRightString("¥" + product.price);
        stvWeixin.setRightString("¥" + product.price);
        // no bank-card payment behind PayService
        stvYinhangka.setVisibility(View.GONE);
        // Hidden together with the bank-card row.
        line2.setVisibility(View.GONE);
        stvZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode string passed to getOrderInfo is "alipay" here and "wxpay" for the
                // other row.
                order("alipay");
            }
        });
        stvWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order("wxpay");
            }
        });
    }

    private void order(String mode) {
        new PayService().getOrderInfo(product.productid, mode, new PayLauncher.ScreenResult(this));
    }
}
