/*
 * Installs a vertical LinearLayoutManager at construction. When an adapter is given, it hands the
 * adapter this list's MessageListViewStyle before attaching it, so rows can read the style when
 * they bind.
 */
package com.mm.michat.chat.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.mm.michat.chat.adapter.MsgListAdapter;

/**
 * The chat's message list: a vertical RecyclerView whose rows take this list's style.
 */
public class MessageListView extends RecyclerView {

    private final MessageListViewStyle style;

    public MessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style = new MessageListViewStyle(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * This overloads RecyclerView.setAdapter rather than overriding it, so only calls typed as
     * MsgListAdapter pass the style.
     */
    public void setAdapter(MsgListAdapter adapter) {
        adapter.setStyle(style);
        super.setAdapter(adapter);
    }

    public void scrollToBottom() {
        // With no adapter or no items nothing scrolls; with 10 items it scrolls to position 9.
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }
}
