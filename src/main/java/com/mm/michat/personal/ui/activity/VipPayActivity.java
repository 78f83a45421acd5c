/*
 * Reads a product and one of its periods from the intent, then shows their image, names, price and
 * hint. initView finishes the screen when either extra is missing, before any click handler
 * exists, so order can rely on both fields being set. Only the Alipay and WeChat rows get
 * handlers, and each passes its own mode string.
 */
package com.mm.michat.personal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.mm.framework.widget.SuperTextView;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.pay.PayLauncher;
import com.mm.michat.personal.entity.VipPricesBean;
import com.mm.michat.personal.entity.VipProductsBean;
import com.mm.michat.personal.service.PayService;

/**
 * Pays for one period (VIP_PRICES) of a VIP product (VIP_PRODUCTS): a row per payment app orders
 * it through PayService.getVipOrderInfo and hands the order to that app.
 */
public class VipPayActivity extends MichatBaseActivity {
    /**
     * Intent extra keys for the product Parcelable and the chosen period Parcelable.
     */
    public static final String VIP_PRODUCTS = "VIP_PRODUCTS";
    public static final String VIP_PRICES = "VIP_PRICES";

    @BindView(R.id.iv_vipimg)
    public ImageView ivVipimg;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.divider)
    public View divider;
    @BindView(R.id.tv_namenext)
    public TextView tvNamenext;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.stv_zhifubao)
    public SuperTextView stvZhifubao;
    @BindView(R.id.stv_weixin)
    public SuperTextView stvWeixin;
    @BindView(R.id.stv_yinhangka)
    public SuperTextView stvYinhangka;

    /**
     * Both are set in getIntentData and read by order on each tap.
     */
    private VipProductsBean product;
    private VipPricesBean price;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vippay;
    }

    @Override
    protected void getIntentData() {
        product = getIntent().getParcelableExtra(VIP_PRODUCTS);
        price = getIntent().getParcelableExtra(VIP_PRICES);
    }

    @Override
    protected void initView() {
        setTitle(R.string.pay_title_vip);
        if (product == null || price == null) {
            finish();
            return;
        }
        Glide.with(this).load(product.img).placeholder(R.drawable.head_default).into(ivVipimg);
        tvName.setText(product.name);
        tvTitle.setText(price.name);
        // Shows the period's price with a yuan sign in front, for example "¥30".
        tvNamenext.setText("¥" + price.price);
        tvHint.setText(product.hint);
        // no bank-card payment behind PayService
        stvYinhangka.setVisibility(View.GONE);
        stvZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode string tells the order request which payment app to use. "alipay" and
                // "wxpay" are the only two values this screen sends.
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
        // Each tap creates a new PayService and a new ScreenResult. productid and pricesid
        // identify what is bought, and the order result goes to the ScreenResult built on this
        // activity.
        new PayService().getVipOrderInfo(product.productid, price.pricesid, mode, new PayLauncher.ScreenResult(this));
    }
}
