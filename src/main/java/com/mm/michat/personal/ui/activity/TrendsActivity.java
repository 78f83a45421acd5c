/*
 * Lists one user's trends, fetched once by getTrendsList for the "userid" extra starting from 0.
 * Each row is bound by a photo or video holder chosen from its first picture. The activity
 * registers on the default EventBus in initView and unregisters in onDestroy. While registered, it
 * patches rows in place when an unlock, delete or follow-change event arrives, so the list stays
 * in step without reloading.
 */
package com.mm.michat.personal.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.common.widget.ninegrid.preview.UnlockEvent;
import com.mm.michat.home.adapter.UserTrendsPhotoViewHolder;
import com.mm.michat.home.adapter.UserTrendsVideoViewHolder;
import com.mm.michat.personal.event.TrendEvent;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * A user's trends ("userid"), newest first; rows with a video use the video holder.
 */
public class TrendsActivity extends MichatBaseActivity {
    @BindView(R.id.easyrecyclerview)
    public EasyRecyclerView easyrecyclerview;

    private String userid;
    private RecyclerArrayAdapter<TrendsModel> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_trends;
    }

    @Override
    protected void getIntentData() {
        userid = getIntent().getStringExtra("userid");
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        easyrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter<TrendsModel>(this) {
            @Override
            public int getItemViewType(int position) {
                // A row is a video row only when its first picture's isvideo equals
                // UserTrendsPhotoViewHolder.VIDEO; null or empty pictures give photo type 0.
                List<TrendsModel.PicturesBean> pictures = getItem(position).pictures;
                boolean video = pictures != null && !pictures.isEmpty() && UserTrendsPhotoViewHolder.VIDEO.equals(pictures.get(0).isvideo);
                return video ? 1 : 0;
            }

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Type 1 maps to the video holder and every other type to the photo holder; both
                // receive the fragment manager.
                return viewType == 1 ? new UserTrendsVideoViewHolder(parent, getSupportFragmentManager())
                        : new UserTrendsPhotoViewHolder(parent, getSupportFragmentManager());
            }
        };
        easyrecyclerview.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        new UserService().getTrendsList(userid, 0, new ReqCallback<List<TrendsModel>>() {
            @Override
            public void onSuccess(List<TrendsModel> data) {
                // Clearing first makes a repeat load replace the list; a null result leaves it
                // empty.
                adapter.clear();
                if (data != null) {
                    adapter.addAll(data);
                }
            }

            @Override
            public void onFail(int errno, String msg) {
                ToastUtil.showShortToastCenter(msg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrendUnlocked(UnlockEvent event) {
        // The isTrends check sits in the loop condition, so an event not about trends ends the
        // loop before any row is touched. Every row whose trendid matches is unlocked, not just
        // the first.
        for (int i = 0; event.isTrends() && i < adapter.getCount(); i++) {
            if (adapter.getItem(i).trendid.equals(event.getId())) {
                adapter.getItem(i).islock = "N";
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrendDeleted(UnlockEvent.DeleteEvent event) {
        // The delete event carries a position rather than an id, and positions outside 0 to
        // count-1 are ignored. For example, with 3 rows, position 3 does nothing.
        if (event.getPosition() >= 0 && event.getPosition() < adapter.getCount()) {
            adapter.remove(event.getPosition());
        }
    }

    /** Rebinding the rows of that user attaches the opposite follow action. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChanged(TrendEvent.followEvent event) {
        // Every row by that user gets the new isfollow, written as "Y" or "N", and is redrawn.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (event.getUserId().equals(adapter.getItem(i).userid)) {
                adapter.getItem(i).isfollow = event.isFollow() ? "Y" : "N";
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the subscribers from reaching the adapter
        // once the screen is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
