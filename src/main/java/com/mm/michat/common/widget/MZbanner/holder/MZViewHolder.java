package com.mm.michat.common.widget.MZbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView builds its view, onBind fills it with the page's data.
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
