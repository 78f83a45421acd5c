/*
 * Base for one message row. MsgListAdapter writes its listeners into the protected fields and then
 * calls onBind with the row's message, which each subclass uses to fill its views.
 */
package com.mm.michat.chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mm.michat.chat.entity.ChatMessage;

/**
 * A message row; the adapter hands it the list's listeners before each bind.
 */
public abstract class BaseMessageViewHolder<MESSAGE extends ChatMessage> extends RecyclerView.ViewHolder {

    protected MsgListAdapter.OnMsgClickListener<MESSAGE> mMsgClickListener;
    /**
     * MsgListAdapter's bind sets only the click and resend listeners, so it never fills this field
     * or the avatar one.
     */
    protected MsgListAdapter.OnMsgLongClickListener<MESSAGE> mMsgLongClickListener;
    protected MsgListAdapter.OnAvatarClickListener<MESSAGE> mAvatarClickListener;
    protected MsgListAdapter.OnMsgResendListener<MESSAGE> mMsgResendListener;

    public BaseMessageViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(MESSAGE message);
}
