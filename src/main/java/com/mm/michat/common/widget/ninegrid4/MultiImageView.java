/*
 * Builds a picture grid for a trend from a list of pictures, throwing away the previous one on
 * each setList call. The lock and self flags are read while setList runs, so they must be set
 * before it; setting them later does not change pictures already shown. The click listener is
 * looked up at tap time and may be set at any point. Each picture loads its converurl through
 * Glide, with a placeholder.
 */
package com.mm.michat.common.widget.ninegrid4;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.personal.model.TrendsModel;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * A trend's pictures in rows of three (a single one larger); a locked trend shows them blurred
 * unless it is the viewer's own.
 */
public class MultiImageView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Together with isSelf, this decides at setList time whether the pictures are blurred.
     */
    private boolean isLock;
    private boolean isSelf;
    private String trendid;
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setisLock(boolean isLock) {
        this.isLock = isLock;
    }

    public void setisSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public void setTrendid(String trendid) {
        this.trendid = trendid;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setList(List<TrendsModel.PicturesBean> list) {
        // Old rows are removed first. A null list leaves the view empty.
        removeAllViews();
        if (list == null) {
            return;
        }
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        // One picture is drawn 200dp square; any other count uses 100dp. At a density of 3, that
        // is 600 px or 300 px.
        int side = (int) ((list.size() == 1 ? 200 : 100) * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            // A new row starts at every third picture, so 5 pictures give rows of 3 and 2. At i =
            // 0 a row is always created, so row is never null when used.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(side, side);
            // A 4dp gap is added only on the right and bottom of each picture.
            lp.setMargins(0, 0, gap, gap);
            row.addView(iv, lp);
            // Blur applies only to a locked trend that does not belong to the viewer, using the
            // same 14 radius and 3 sampling as VideoImage.
            if (isLock && !isSelf) {
                Glide.with(getContext()).load(list.get(i).converurl).placeholder(R.drawable.default_image)
                        .bitmapTransform(new BlurTransformation(getContext(), 14, 3)).into(iv);
            } else {
                Glide.with(getContext()).load(list.get(i).converurl).placeholder(R.drawable.default_image).into(iv);
            }
            // A final copy of the index lets the click listener report the position of this
            // picture.
            final int position = i;
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
