/*
 * Keeps the messages in one list, oldest at index 0, and follows each change with the matching
 * notify call so the RecyclerView stays in step. isSelf picks the view type; onCreateViewHolder
 * inflates the sent or received layout into a CustomViewHolder and applies the style, and
 * onBindViewHolder hands over the current listeners before binding. addToEnd appends new messages
 * and decides whether their time shows, while addToStart puts older pages on top.
 */
package com.mm.michat.chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mm.michat.R;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.ui.widget.MessageListViewStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's rows, oldest first; own messages use the sent layout, others' the received one.
 */
public class MsgListAdapter<MESSAGE extends ChatMessage> extends RecyclerView.Adapter<BaseMessageViewHolder<MESSAGE>> {

    private static final int TYPE_SEND = 0;
    private static final int TYPE_RECEIVE = 1;

    public interface DefaultMessageViewHolder {
        void applyStyle(MessageListViewStyle style);
    }

    public interface OnMsgClickListener<M> {
        void onMessageClick(M message);
    }

    public interface OnMsgLongClickListener<M> {
        void onMessageLongClick(M message);
    }

    public interface OnAvatarClickListener<M> {
        void onAvatarClick(M message);
    }

    public interface OnMsgResendListener<M> {
        void onMessageResend(M message);
    }

    /**
     * getMessages returns this list itself, so changes made through it skip the notify calls.
     */
    private final List<MESSAGE> items = new ArrayList<>();
    private MessageListViewStyle style;
    private OnMsgClickListener<MESSAGE> msgClickListener;
    private OnMsgResendListener<MESSAGE> msgResendListener;

    public void setStyle(MessageListViewStyle style) {
        this.style = style;
    }

    public void setOnMsgClickListener(OnMsgClickListener<MESSAGE> l) {
        msgClickListener = l;
    }

    public void setMsgResendListener(OnMsgResendListener<MESSAGE> l) {
        msgResendListener = l;
    }

    /** Appends a new message at the bottom. */
    public void addToEnd(MESSAGE message) {
        if (!items.isEmpty()) {
            // The current last row becomes this message's older neighbour, and setNextMessage
            // shows the time only on a gap over 300 seconds. For example, timestamps 1000 then
            // 1200 give a gap of 200, so the time is hidden. On an empty list hasTime keeps its
            // default of true.
            message.setNextMessage(items.get(items.size() - 1).getTimMessage());
        }
        items.add(message);
        notifyItemInserted(items.size() - 1);
    }

    /** Puts a page of older messages, newest first, above the rows shown. */
    public void addToStart(List<MESSAGE> olderNewestFirst) {
        // Inserting each message at 0 reverses the page: newest-first [c, b, a] ends as a, b, c
        // above the old rows. No hasTime is worked out for these.
        for (MESSAGE m : olderNewestFirst) {
            items.add(0, m);
        }
        notifyItemRangeInserted(0, olderNewestFirst.size());
    }

    public void updateMessage(MESSAGE message) {
        // Looks the message up with equals; a message not in the list changes nothing.
        int i = items.indexOf(message);
        if (i >= 0) {
            notifyItemChanged(i);
        }
    }

    public List<MESSAGE> getMessages() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isSelf() ? TYPE_SEND : TYPE_RECEIVE;
    }

    @Override
    public BaseMessageViewHolder<MESSAGE> onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean send = viewType == TYPE_SEND;
        CustomViewHolder<MESSAGE> holder = new CustomViewHolder<>(LayoutInflater.from(parent.getContext())
                .inflate(send ? R.layout.item_send_message : R.layout.item_receive_message, parent, false), send);
        // The style is applied only when a holder is created, so a later setStyle reaches only
        // holders created afterwards.
        if (style != null) {
            holder.applyStyle(style);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseMessageViewHolder<MESSAGE> holder, int position) {
        // Listeners are copied on every bind, so a listener set after rows exist reaches each row
        // when it is next bound.
        holder.mMsgClickListener = msgClickListener;
        holder.mMsgResendListener = msgResendListener;
        holder.onBind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
