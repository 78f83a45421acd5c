/*
 * Lists the users who viewed my profile, loaded once through UserService.getAccessList, with the
 * visitor total above the list. The response's isvip flag decides whether the open-VIP bar and the
 * no-VIP hint show. Tapping a row opens that user's profile, and the open-VIP text opens the VIP
 * screen. The adapter built in initView is shared with the load callback in initData.
 */
package com.mm.michat.personal.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.personal.entity.AllListInfo;
import com.mm.michat.personal.model.AccessListReqParam;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.utils.ToastUtil;
import com.mm.michat.personal.UserIntentManager;
import com.mm.michat.home.HomeIntentManager;

import butterknife.BindView;

/**
 * Who visited me (get_access_list). Without VIP the hint to open it is shown under the count.
 */
public class MyAccessActivity extends MichatBaseActivity {

    @BindView(R.id.easyrecyclerview)
    public EasyRecyclerView easyrecyclerview;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.layout_hint)
    public RelativeLayout layoutHint;
    @BindView(R.id.layout_openvip)
    public RelativeLayout layoutOpenvip;
    @BindView(R.id.tv_openvip)
    public TextView tvOpenvip;
    @BindView(R.id.tv_noVipHint)
    public TextView tvNoVipHint;

    private RecyclerArrayAdapter<AllListInfo> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_myaccess;
    }

    @Override
    protected void initView() {
        easyrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter<AllListInfo>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<AllListInfo>(parent, R.layout.item_account_user) {
                    @Override
                    public void setData(AllListInfo info) {
                        ((TextView) $(R.id.tv_nickname)).setText(info.nickname);
                        ((TextView) $(R.id.tv_time)).setText(info.dateline);
                        // The blacklist screen uses the same row layout. Its remove button has no
                        // role here, so it is hidden.
                        $(R.id.tv_remove).setVisibility(View.GONE);
                        Glide.with(getContext()).load(info.smallheadpho).placeholder(R.drawable.head_default).into((ImageView) $(R.id.iv_headpho));
                    }
                };
            }
        };
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks the item up by the clicked position, so the profile opened is that row's
                // own userid.
                HomeIntentManager.navToOtherUserInfoActivity(MyAccessActivity.this, adapter.getItem(position).userid);
            }
        });
        easyrecyclerview.setAdapter(adapter);
        tvOpenvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserIntentManager.navToVipActivity(MyAccessActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        // A fresh AccessListReqParam is sent as the request. The response arrives in the same
        // type, carrying total, isvip and dataList.
        new UserService().getAccessList(new AccessListReqParam(), new ReqCallback<AccessListReqParam>() {
            @Override
            public void onSuccess(AccessListReqParam param) {
                tvCount.setText("共有" + param.total + "人访问过你");
                // Only an exact "Y" counts as VIP. Any other value, including null, shows both the
                // open-VIP bar and the hint; for example, isvip "N" makes both VISIBLE.
                boolean vip = "Y".equals(param.isvip);
                layoutOpenvip.setVisibility(vip ? View.GONE : View.VISIBLE);
                tvNoVipHint.setVisibility(vip ? View.GONE : View.VISIBLE);
                // Cleared before adding, so a second load replaces the list rather than appending
                // to it.
                adapter.clear();
                adapter.addAll(param.dataList);
            }

            @Override
            public void onFail(int errno, String msg) {
                ToastUtil.showShortToastCenter(MyAccessActivity.this, msg);
            }
        });
    }
}
