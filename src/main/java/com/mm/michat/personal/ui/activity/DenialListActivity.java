/*
 * Shows my blacklist, fetched by FriendshipService.getDenialList, in a vertical list, and lets
 * each row lift its user's block through revertDenial. initView builds the adapter and its row
 * holders, and initData fills it. remove is wired to each row's remove button and drops the row
 * only after the server confirms. The adapter field is shared by all three, so initData and remove
 * expect initView to have created it.
 */
package com.mm.michat.personal.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.michat.R;
import com.mm.michat.chat.service.FriendshipService;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.personal.entity.AllListInfo;
import com.mm.michat.utils.ToastUtil;

import java.util.List;

import butterknife.BindView;

/**
 * My blacklist (get_denial_list); "remove" on a row takes that user off it (revert_denial).
 */
public class DenialListActivity extends MichatBaseActivity {

    @BindView(R.id.easyrectclerview)
    public EasyRecyclerView easyrectclerview;

    private RecyclerArrayAdapter<AllListInfo> adapter;
    /**
     * One service instance serves both the list load and every removal.
     */
    private final FriendshipService friendshipService = new FriendshipService();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_denial_list;
    }

    @Override
    protected void initView() {
        easyrectclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter<AllListInfo>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<AllListInfo>(parent, R.layout.item_account_user) {
                    @Override
                    public void setData(final AllListInfo info) {
                        ((TextView) $(R.id.tv_nickname)).setText(info.nickname);
                        Glide.with(getContext()).load(info.smallheadpho).placeholder(R.drawable.head_default).into((ImageView) $(R.id.iv_headpho));
                        $(R.id.tv_remove).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row's own info object is captured, so the later
                                // adapter.remove acts on that item itself rather than on a
                                // position.
                                DenialListActivity.this.remove(info);
                            }
                        });
                    }
                };
            }
        };
        easyrectclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        friendshipService.getDenialList(new ReqCallback<List<AllListInfo>>() {
            @Override
            public void onSuccess(List<AllListInfo> list) {
                // Clearing first keeps a repeated load from appending the same users twice.
                adapter.clear();
                adapter.addAll(list);
            }

            @Override
            public void onFail(int errno, String msg) {
                ToastUtil.showShortToastCenter(DenialListActivity.this, msg);
            }
        });
    }

    private void remove(final AllListInfo info) {
        friendshipService.revertDenial(info.userid, new ReqCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The row goes only on success. On failure it stays and the server message is
                // toasted, so the screen keeps matching the server's list.
                adapter.remove(info);
            }

            @Override
            public void onFail(int errno, String msg) {
                ToastUtil.showShortToastCenter(DenialListActivity.this, msg);
            }
        });
    }
}
