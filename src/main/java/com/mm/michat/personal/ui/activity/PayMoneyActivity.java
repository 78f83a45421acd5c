/*
 * Shows the coin products returned by PayService.getPayList, with an optional web banner above
 * them, and opens the order screen for a tapped product. The response's moneydesc is kept in a
 * field and handed to the order screen together with the product. A tap before the list loads
 * would pass null.
 */
package com.mm.michat.personal.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.personal.entity.PayListModel;
import com.mm.michat.personal.entity.PayProductsInfo;
import com.mm.michat.personal.service.PayService;
import com.mm.michat.utils.DimenUtil;
import com.mm.michat.utils.ToastUtil;
import com.mm.michat.personal.UserIntentManager;

/**
 * The coin products of get_pay_list under the list's banner page; a product opens its order screen.
 */
public class PayMoneyActivity extends MichatBaseActivity {
    @BindView(R.id.mainadurl)
    public WebView mainadurl;
    @BindView(R.id.easyrectclerview)
    public EasyRecyclerView easyrectclerview;

    private RecyclerArrayAdapter<PayProductsInfo> adapter;
    /**
     * Set from the list response; each order screen gets it together with the chosen product.
     */
    private String moneydesc;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_paymoney;
    }

    @Override
    protected void initView() {
        setTitle(R.string.pay_title_money);
        easyrectclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter<PayProductsInfo>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<PayProductsInfo>(parent, R.layout.item_payproduct) {
                    @Override
                    public void setData(PayProductsInfo product) {
                        ((TextView) $(R.id.tv_name)).setText(product.name);
                        ((TextView) $(R.id.tv_hint)).setText(product.hint);
                        ((TextView) $(R.id.tv_price)).setText("¥" + product.price);
                    }
                };
            }
        };
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The item is looked up by position at tap time, so it is the product shown in
                // that row.
                UserIntentManager.navToPayOrderInfoActivity(moneydesc, adapter.getItem(position), PayMoneyActivity.this);
            }
        });
        easyrectclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        new PayService().getPayList(new ReqCallback<PayListModel>() {
            @Override
            public void onSuccess(PayListModel model) {
                moneydesc = model.moneydesc;
                // The banner loads only when the response names a page. Otherwise the WebView's
                // visibility stays as the layout sets it.
                if (!TextUtils.isEmpty(model.mainadurl)) {
                    if (!TextUtils.isEmpty(model.adheight)) {
                        // adheight is a dp count held in a string and converted to pixels for this
                        // device; for example, "120" sets the height to dp2px(120). A non-numeric
                        // value makes Float.parseFloat throw.
                        mainadurl.getLayoutParams().height = DimenUtil.dp2px(PayMoneyActivity.this, Float.parseFloat(model.adheight));
                    }
                    mainadurl.setVisibility(View.VISIBLE);
                    mainadurl.loadUrl(model.mainadurl);
                }
                adapter.clear();
                // A response without products leaves the list empty after the clear.
                if (model.products != null) {
                    adapter.addAll(model.products);
                }
            }

            @Override
            public void onFail(int errno, String msg) {
                ToastUtil.showShortToastCenter(PayMoneyActivity.this, msg);
            }
        });
    }
}
