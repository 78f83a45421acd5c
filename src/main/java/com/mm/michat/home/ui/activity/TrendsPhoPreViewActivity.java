/*
 * Shows a trend's pictures in the head-photo preview layout. initView turns the "TRENDSPHOTO_INFO"
 * list into its picture URLs and passes them, with the "CURRENT_ITEM" start index, to
 * HeadPhoPreviewActivity.showPages, which drives the pager and its page label.
 */
package com.mm.michat.home.ui.activity;

import android.view.View;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.ninegrid.preview.HackyViewPager;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.personal.ui.activity.HeadPhoPreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a trend's pictures ("TRENDSPHOTO_INFO"), starting at "CURRENT_ITEM".
 */
public class TrendsPhoPreViewActivity extends MichatBaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_headphopreview;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        List<TrendsModel.PicturesBean> pictures = (List<TrendsModel.PicturesBean>) getIntent().getSerializableExtra("TRENDSPHOTO_INFO");
        List<String> urls = new ArrayList<>();
        // A missing extra gives an empty URL list rather than null.
        if (pictures != null) {
            for (TrendsModel.PicturesBean picture : pictures) {
                urls.add(picture.url);
            }
        }
        HeadPhoPreviewActivity.showPages((HackyViewPager) findViewById(R.id.viewPager), (RoundButton) findViewById(R.id.tv_pager),
                urls, getIntent().getIntExtra("CURRENT_ITEM", 0));
        // The back arrow only closes the screen.
        findViewById(R.id.iv_topback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
