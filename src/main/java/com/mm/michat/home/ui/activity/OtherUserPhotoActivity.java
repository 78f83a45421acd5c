/*
 * Shows the photos of the user named by the "userid" extra in a three-column grid, blurring each
 * one marked locked. getIntentData stores userid, initView builds the adapter and click handling,
 * and initData fills the adapter from UserService. initData reads both userid and the adapter, so
 * the other two steps must run before it.
 */
package com.mm.michat.home.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.personal.model.PhotoModel;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.utils.ToastUtil;
import com.mm.michat.personal.UserIntentManager;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * All photos of a user ("userid") in a grid; locked ones blurred. A tap opens the preview there.
 */
public class OtherUserPhotoActivity extends MichatBaseActivity {
    @BindView(R.id.easyrectclerview)
    public EasyRecyclerView easyrectclerview;

    private String userid;
    /**
     * Kept as a field because the click listener and the server callback both use it after
     * initView returns.
     */
    private RecyclerArrayAdapter<PhotoModel> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_otheruserphoto;
    }

    @Override
    protected void getIntentData() {
        userid = getIntent().getStringExtra("userid");
    }

    @Override
    protected void initView() {
        easyrectclerview.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RecyclerArrayAdapter<PhotoModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<PhotoModel>(parent, R.layout.item_otheruserinfopho) {
                    @Override
                    public void setData(PhotoModel photo) {
                        ImageView iv = $(R.id.roundimageview);
                        // Only the exact string "Y" counts as locked. Any other value, null
                        // included, loads the plain image. In that library, BlurTransformation
                        // takes the blur radius (14) and the sampling factor (3).
                        if ("Y".equals(photo.islock)) {
                            Glide.with(getContext()).load(photo.converurl).placeholder(R.drawable.head_default)
                                    .bitmapTransform(new BlurTransformation(getContext(), 14, 3)).into(iv);
                        } else {
                            Glide.with(getContext()).load(photo.converurl).placeholder(R.drawable.head_default).into(iv);
                        }
                    }
                };
            }
        };
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes every loaded photo plus the tapped index, so the preview can page through
                // all of them. Tapping the third cell, for example, sends index 2.
                UserIntentManager.navToPhotoPreviewActivity2(OtherUserPhotoActivity.this, userid, adapter.getAllData(), position, false);
            }
        });
        easyrectclerview.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        new UserService().getOtherPhtotList(userid, new ReqCallback<List<PhotoModel>>() {
            @Override
            public void onSuccess(List<PhotoModel> data) {
                // Clearing first makes each reply replace the grid instead of appending to it.
                adapter.clear();
                // A null reply leaves an empty grid. A non-null reply is copied into a new list
                // before the adapter gets it.
                adapter.addAll(data == null ? new ArrayList<PhotoModel>() : new ArrayList<>(data));
            }

            @Override
            public void onFail(int errno, String msg) {
                // On failure the grid keeps what it showed before.
                ToastUtil.showShortToastCenter(msg);
            }
        });
    }
}
