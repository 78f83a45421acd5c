/*
 * Loads the picture named by the "userHeadphoUrl" extra into a PhotoView with Glide, keeps the
 * progress bar up until the load settles, and closes when the back arrow is tapped.
 */
package com.mm.michat.personal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

import uk.co.senab.photoview.PhotoView;

/**
 * Shows one picture ("userHeadphoUrl") full screen, zoomable.
 */
public class SingleHeadPhoPreviewActivity extends MichatBaseActivity {
    @BindView(R.id.pv)
    public PhotoView pv;
    @BindView(R.id.pb)
    public ProgressBar pb;
    @BindView(R.id.iv_topback)
    public ImageView ivTopback;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_singleheadphopreview;
    }

    @Override
    protected void initView() {
        ivTopback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A failed load shows default_image. Both listener methods hide the progress bar and
        // return false, which leaves Glide to set the error or loaded image itself.
        Glide.with(this).load(getIntent().getStringExtra("userHeadphoUrl")).error(R.drawable.default_image)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        pb.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        pb.setVisibility(View.GONE);
                        return false;
                    }
                }).into(pv);
    }
}
