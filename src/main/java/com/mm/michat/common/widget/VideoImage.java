/*
 * A fixed 200dp square cover image with a centered play button and a bottom hint text stacked over
 * it. Callers set the picture with setContentImage and can ask for a blurred version. isLock
 * separately decides whether the hint shows. setPlayimageListener attaches one click listener to
 * both the cover and the button.
 */
package com.mm.michat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * A video's cover with a play button; a locked video (not the viewer's own) is blurred and shows
 * its unlock hint.
 */
public class VideoImage extends FrameLayout {
    private final ImageView contentImage;
    private final ImageView playImage;
    private final TextView lockHint;

    public VideoImage(Context context) {
        this(context, null);
    }

    public VideoImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The square side is 200dp in pixels; at a density of 2.0 that is 400 px per side.
        int side = (int) (200 * getResources().getDisplayMetrics().density);
        contentImage = new ImageView(context);
        contentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // FrameLayout draws children in the order they are added, so the cover is at the bottom,
        // the play button above it, and the hint on top.
        addView(contentImage, new LayoutParams(side, side));
        playImage = new ImageView(context);
        playImage.setImageResource(R.drawable.ic_otheruserinfo_play);
        addView(playImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        lockHint = new TextView(context);
        addView(lockHint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * The hint shows only when the video is locked and not the viewer's own. The text is set in
     * both cases. Blurring is not done here; it depends only on setContentImage's blur flag.
     */
    public void isLock(boolean isLock, boolean isSelf, String hint) {
        boolean locked = isLock && !isSelf;
        lockHint.setVisibility(locked ? View.VISIBLE : View.GONE);
        lockHint.setText(hint);
    }

    public void setContentImage(Context context, String url, boolean blur) {
        if (blur) {
            // The wasabeef BlurTransformation is used with a blur radius of 14 and a sampling
            // factor of 3. default_image shows while the picture loads.
            Glide.with(context).load(url).placeholder(R.drawable.default_image).bitmapTransform(new BlurTransformation(context, 14, 3)).into(contentImage);
        } else {
            Glide.with(context).load(url).placeholder(R.drawable.default_image).into(contentImage);
        }
    }

    public void setPlayimageListener(OnClickListener listener) {
        // The same listener goes on the cover too, so a tap anywhere on the picture acts like a
        // tap on the play button.
        playImage.setOnClickListener(listener);
        contentImage.setOnClickListener(listener);
    }
}
