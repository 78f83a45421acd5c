/*
 * Shows the user's VIP status, an optional web banner and a list of VIP products that PayService
 * loads once. initView creates the list adapter, and the callback started in initData fills the
 * status text, the banner and that adapter, so the callback depends on initView having run first.
 * Tapping a product passes that product to UserIntentManager, which opens the screen for choosing
 * a period.
 */
package com.mm.michat.personal.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.personal.entity.VipListModel;
import com.mm.michat.personal.entity.VipProductsBean;
import com.mm.michat.personal.service.PayService;
import com.mm.michat.utils.DimenUtil;
import com.mm.michat.utils.ToastUtil;
import com.mm.michat.personal.UserIntentManager;

/**
 * My VIP state and the VIP products of get_vip_pay_list; a product opens its periods.
 */
public class VipActivity extends MichatBaseActivity {
    @BindView(R.id.sv_userinfo)
    public ScrollView svUserinfo;
    @BindView(R.id.mainadurl)
    public WebView wvAd;
    @BindView(R.id.layout_userinfo)
    public RelativeLayout layoutUserinfo;
    @BindView(R.id.tv_statutext)
    public TextView tvStatutext;
    @BindView(R.id.easyrectclerview)
    public EasyRecyclerView easyrectclerview;

    /**
     * Created in initView and refilled on each successful load. The click listener reads items
     * back from it by position.
     */
    private RecyclerArrayAdapter<VipProductsBean> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
        setTitle(R.string.pay_title_vip);
        easyrectclerview.setLayoutManager(new LinearLayoutManager(this));
        // Each row reuses the item_payproduct layout and shows the name and the hint. The price
        // slot shows ">" instead of a price, because periods and their prices appear on the next
        // screen.
        adapter = new RecyclerArrayAdapter<VipProductsBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<VipProductsBean>(parent, R.layout.item_payproduct) {
                    @Override
                    public void setData(VipProductsBean product) {
                        ((TextView) $(R.id.tv_name)).setText(product.name);
                        ((TextView) $(R.id.tv_hint)).setText(product.hint);
                        ((TextView) $(R.id.tv_price)).setText(">");
                    }
                };
            }
        };
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped product is passed on whole, so the next screen shows it without
                // making another request.
                UserIntentManager.navToChooseVipTimeActivity(adapter.getItem(position), VipActivity.this);
            }
        });
        easyrectclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        new PayService().getVipPayList(new ReqCallback<VipListModel>() {
            @Override
            public void onSuccess(VipListModel model) {
                tvStatutext.setText(model.statutext);
                // The banner is changed only when an ad URL is given. With no URL, the WebView
                // keeps the visibility its layout sets.
                if (!TextUtils.isEmpty(model.mainadurl)) {
                    if (!TextUtils.isEmpty(model.adheight)) {
                        // adheight arrives as text holding a dp value, for example "120" on a
                        // density-2 screen gives 240 px. When it is empty, the layout height
                        // stays.
                        wvAd.getLayoutParams().height = DimenUtil.dp2px(VipActivity.this, Float.parseFloat(model.adheight));
                    }
                    wvAd.setVisibility(View.VISIBLE);
                    wvAd.loadUrl(model.mainadurl);
                }
                // Clearing first means a repeated load replaces the list instead of appending
                // duplicates. A null product list leaves the list empty.
                adapter.clear();
                if (model.vipProductsBean != null) {
                    adapter.addAll(model.vipProductsBean);
                }
            }

            @Override
            public void onFail(int errno, String msg) {
                // On failure, only the server message is toasted, and the status, banner and list
                // stay as they were.
                ToastUtil.showShortToastCenter(VipActivity.this, msg);
            }
        });
    }
}
