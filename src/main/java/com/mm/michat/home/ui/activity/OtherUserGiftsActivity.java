/*
 * Lists the gifts one user has received in a four-column grid, each showing its image, name and
 * count. initView builds the adapter and the back button. initData asks FriendshipService for that
 * user's gifts, parses the response's data member as a JSON list, and replaces the adapter
 * contents with it.
 */
package com.mm.michat.home.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.michat.R;
import com.mm.michat.chat.service.FriendshipService;
import com.mm.michat.common.base.BaseHttpService;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.home.entity.OtherUserInfoGifts;
import com.mm.michat.utils.ToastUtil;

import java.util.List;

/**
 * The gifts a user ("userid") has received, with how many of each.
 */
public class OtherUserGiftsActivity extends MichatBaseActivity {
    @BindView(R.id.easyrectclerview_gift)
    public EasyRecyclerView easyrectclerviewGift;

    /**
     * The user whose gifts are requested, from the "userid" extra.
     */
    private String userid;
    private RecyclerArrayAdapter<OtherUserInfoGifts> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_otherusergifts;
    }

    @Override
    protected void getIntentData() {
        userid = getIntent().getStringExtra("userid");
    }

    @Override
    protected void initView() {
        // Four items per row.
        easyrectclerviewGift.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new RecyclerArrayAdapter<OtherUserInfoGifts>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<OtherUserInfoGifts>(parent, R.layout.item_otheruserinfogifts) {
                    @Override
                    public void setData(OtherUserInfoGifts gift) {
                        // head_default shows while the image loads, and the count is prefixed, so
                        // num 3 reads "x3".
                        Glide.with(getContext()).load(gift.url).placeholder(R.drawable.head_default).into((ImageView) $(R.id.roundimageview));
                        ((TextView) $(R.id.tv_giftname)).setText(gift.name);
                        ((TextView) $(R.id.rb_giftnum)).setText("x" + gift.num);
                    }
                };
            }
        };
        easyrectclerviewGift.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        new FriendshipService().getGiftsByUser(userid, new ReqCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Only the data member of the parsed response is read.
                JsonElement data = BaseHttpService.parseResponseResult(response).getJsonData();
                List<OtherUserInfoGifts> gifts = new Gson().fromJson(data, new TypeToken<List<OtherUserInfoGifts>>() {
                }.getType());
                // Clearing first means a repeat load replaces the list rather than appending to
                // it; a null list leaves the grid empty.
                adapter.clear();
                if (gifts != null) {
                    adapter.addAll(gifts);
                }
            }

            @Override
            public void onFail(int errno, String msg) {
                // On failure the grid keeps what it already showed.
                ToastUtil.showShortToastCenter(msg);
            }
        });
    }
}
