/*
 * Shows one VIP product taken from the launching intent: its image, name and validity, a list of
 * privilege lines and a list of periods that can be bought. getIntentData stores the product.
 * initView closes the screen when the product is absent, before it reads any field of it. Tapping
 * a period passes both the product and that period to UserIntentManager, which opens the payment
 * screen.
 */
package com.mm.michat.personal.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.personal.entity.VipPricesBean;
import com.mm.michat.personal.entity.VipProductsBean;
import com.mm.michat.personal.UserIntentManager;

import java.util.Arrays;

/**
 * One VIP product (VIPPRODUCTS): its privileges and its periods; a period opens its payment.
 */
public class VipChooseTimeActivity extends MichatBaseActivity {
    /**
     * Intent extra key under which the product Parcelable is expected.
     */
    public static final String VIPPRODUCTS = "VIPPRODUCTS";

    @BindView(R.id.iv_vipimg)
    public ImageView ivVipimg;
    @BindView(R.id.tv_vipname)
    public TextView tvVipname;
    @BindView(R.id.tv_validity)
    public TextView tvValidity;
    @BindView(R.id.easyrectclerview_viphint)
    public EasyRecyclerView easyrectclerviewViphint;
    @BindView(R.id.easyrectclerview)
    public EasyRecyclerView easyrectclerview;

    /**
     * Set from the intent in getIntentData. initView and the period click listener both read it,
     * and they only run past initView's null check.
     */
    private VipProductsBean product;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vipchoosetime;
    }

    @Override
    protected void getIntentData() {
        product = getIntent().getParcelableExtra(VIPPRODUCTS);
    }

    @Override
    protected void initView() {
        setTitle(R.string.pay_title_vip);
        // Without a product there is nothing to show, so the screen finishes. The return stops the
        // lines below from dereferencing null.
        if (product == null) {
            finish();
            return;
        }
        // head_default is shown while the product image loads.
        Glide.with(this).load(product.img).placeholder(R.drawable.head_default).into(ivVipimg);
        tvVipname.setText(product.name);
        tvValidity.setText(product.validity);

        // Privilege rows reuse item_payproduct but fill only tv_name, so the other slots keep the
        // layout's own text.
        RecyclerArrayAdapter<String> hints = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<String>(parent, R.layout.item_payproduct) {
                    @Override
                    public void setData(String hint) {
                        ((TextView) $(R.id.tv_name)).setText(hint);
                    }
                };
            }
        };
        if (product.hint != null) {
            // hint holds one privilege per line. For example, "A\nB" gives two rows, an empty hint
            // gives one empty row, and a null hint gives none.
            hints.addAll(Arrays.asList(product.hint.split("\n")));
        }
        easyrectclerviewViphint.setLayoutManager(new LinearLayoutManager(this));
        easyrectclerviewViphint.setAdapter(hints);

        // Declared final so the click listener below can read items from it.
        final RecyclerArrayAdapter<VipPricesBean> prices = new RecyclerArrayAdapter<VipPricesBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each period row shows its name and its price after a yuan sign, for example a
                // price of 30 shows "¥30".
                return new BaseViewHolder<VipPricesBean>(parent, R.layout.item_payproduct) {
                    @Override
                    public void setData(VipPricesBean price) {
                        ((TextView) $(R.id.tv_name)).setText(price.name);
                        ((TextView) $(R.id.tv_price)).setText("¥" + price.price);
                    }
                };
            }
        };
        // A null prices list leaves the list empty, so no period can be chosen.
        if (product.prices != null) {
            prices.addAll(product.prices);
        }
        prices.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the product and the chosen period together. VipPayActivity finishes if
                // either one is missing.
                UserIntentManager.navToVipPayActivity(product, prices.getItem(position), VipChooseTimeActivity.this);
            }
        });
        easyrectclerview.setLayoutManager(new LinearLayoutManager(this));
        easyrectclerview.setAdapter(prices);
    }
}
