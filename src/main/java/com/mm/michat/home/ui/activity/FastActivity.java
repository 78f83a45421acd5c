/*
 * Reads a link's query string into a title, a subtitle and up to three product rows, lets the user
 * pick one product and one of two payment methods, and asks PayService for an order. initView
 * parses content and fills the rows; select keeps selected and the three product radios in step;
 * pay reads selected and the payment radios at tap time. moreType decides both which full store
 * the more button opens and which order call pay makes.
 */
package com.mm.michat.home.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.common.constants.AppConstants;
import com.mm.michat.common.pay.PayLauncher;
import com.mm.michat.home.entity.FastModel;
import com.mm.michat.home.ui.widget.MyRadioGroup;
import com.mm.michat.personal.entity.PayInfo;
import com.mm.michat.personal.service.PayService;
import com.mm.michat.utils.EncodeUtil;
import com.mm.michat.personal.UserIntentManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Quick payment for an in://fastpay (coins) or in://fastvip link: up to three products from the
 * link's data, a payment method, and an order made through PayService.
 */
public class FastActivity extends MichatBaseActivity {

    @BindView(R.id.ib_close)
    public ImageButton ibClose;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R.id.rb_alipay)
    public RadioButton rbAlipay;
    @BindView(R.id.rb_wxpay)
    public RadioButton rbWxpay;
    @BindView(R.id.rb_vip1)
    public RadioButton rbVip1;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.layout_vip1)
    public RelativeLayout layoutVip1;
    @BindView(R.id.rb_vip2)
    public RadioButton rbVip2;
    @BindView(R.id.tv_name2)
    public TextView tvName2;
    @BindView(R.id.tv_price2)
    public TextView tvPrice2;
    @BindView(R.id.tv_desc2)
    public TextView tvDesc2;
    @BindView(R.id.layout_vip2)
    public RelativeLayout layoutVip2;
    @BindView(R.id.rb_vip3)
    public RadioButton rbVip3;
    @BindView(R.id.tv_name3)
    public TextView tvName3;
    @BindView(R.id.tv_price3)
    public TextView tvPrice3;
    @BindView(R.id.tv_desc3)
    public TextView tvDesc3;
    @BindView(R.id.layout_vip3)
    public RelativeLayout layoutVip3;
    @BindView(R.id.more)
    public RoundButton more;
    @BindView(R.id.rb_commitpay)
    public RoundButton rbCommitpay;
    @BindView(R.id.rg_chanpin)
    public MyRadioGroup rgChanpin;
    @BindView(R.id.rg_zhifufangshi)
    public RadioGroup rgZhifufangshi;

    /**
     * Raw query from the "content" extra; when null nothing is parsed, products stays empty and
     * every row is hidden.
     */
    private String content;
    /**
     * AppConstants.FAST_VIP selects the VIP order and store; any other value, FAST_PAY by default,
     * selects the coin ones.
     */
    private int moreType;
    /**
     * Starts as an empty list, so a missing or unparsable data value leaves zero products rather
     * than null.
     */
    private List<FastModel> products = new ArrayList<>();
    private RadioButton[] radios;
    /**
     * Index into products of the chosen row; it is only checked against the product count in pay.
     */
    private int selected = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fast;
    }

    @Override
    protected void getIntentData() {
        content = getIntent().getStringExtra("content");
        moreType = getIntent().getIntExtra("more", AppConstants.FAST_PAY);
    }

    @Override
    protected void initView() {
        // content is the link's query: data=<url-encoded JSON array>&title=..&mtitle=..
        String data = "";
        if (content != null) {
            // Only the first '=' splits a pair, so "data=a=b" gives key "data" and value "a=b". A
            // pair with no '=' is skipped, and a repeated key keeps its last value. Keys are
            // matched as they stand; only values are decoded.
            for (String pair : content.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                String value = EncodeUtil.urlDecode(pair.substring(eq + 1));
                switch (pair.substring(0, eq)) {
                    case "data": data = value; break;
                    case "title": tvTitle.setText(value); break;
                    case "mtitle": tvTitle2.setText(value); break;
                }
            }
        }
        try {
            // If Gson yields null or throws, products keeps the empty list it started with.
            List<FastModel> list = new Gson().fromJson(data, new TypeToken<List<FastModel>>() {}.getType());
            if (list != null) products = list;
        } catch (Exception e) {
            e.printStackTrace();
        }

        radios = new RadioButton[]{rbVip1, rbVip2, rbVip3};
        RelativeLayout[] rows = {layoutVip1, layoutVip2, layoutVip3};
        TextView[][] texts = {{tvName, tvPrice, tvDesc}, {tvName2, tvPrice2, tvDesc2}, {tvName3, tvPrice3, tvDesc3}};
        // Rows past the product count are hidden and products past the third are ignored; for
        // example, two products hide only the third row.
        for (int i = 0; i < rows.length; i++) {
            if (i >= products.size()) {
                rows[i].setVisibility(View.GONE);
                continue;
            }
            FastModel m = products.get(i);
            texts[i][0].setText(m.name);
            texts[i][1].setText(m.price);
            texts[i][2].setText(m.desc);
            final int index = i;
            View.OnClickListener select = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            };
            // Row and radio share one listener, so tapping either selects the same index.
            rows[i].setOnClickListener(select);
            radios[i].setOnClickListener(select);
        }
        // Checks the first radio even with no products; pay then returns without an order, since
        // selected 0 is not below size 0.
        select(0);
        // pay sends "alipay" only while rbAlipay is checked and "wxpay" in every other case, so
        // this is the default.
        rbWxpay.setChecked(true);

        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the full VIP or coin store
                if (moreType == AppConstants.FAST_VIP) {
                    UserIntentManager.navToVipActivity(FastActivity.this);
                } else {
                    UserIntentManager.navToPayMoneyActivity(FastActivity.this);
                }
                // Closes this screen once the store is opened, so it is not left under the store.
                finish();
            }
        });
        rbCommitpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    private void select(int index) {
        selected = index;
        // Leaves only radios[index] checked and clears the other two.
        for (int i = 0; i < radios.length; i++) {
            radios[i].setChecked(i == index);
        }
    }

    private void pay() {
        if (selected >= products.size()) {
            return;
        }
        FastModel m = products.get(selected);
        String mode = rbAlipay.isChecked() ? "alipay" : "wxpay";
        // the chosen payment app's answer decides what is shown
        ReqCallback<PayInfo> callback = new PayLauncher.ScreenResult(this);
        if (moreType == AppConstants.FAST_VIP) {
            // VIP orders send both productid and pricesid; coin orders send productid alone.
            new PayService().getVipOrderInfo(m.productid, m.pricesid, mode, callback);
        } else {
            new PayService().getOrderInfo(m.productid, mode, callback);
        }
    }
}
