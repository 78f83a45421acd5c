// Stand-in for the Tencent IM SDK's TIMConversation: keeps its messages in memory, oldest first.
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    /** The IM SDK's code for a call made before login. */
    public static final int ERR_NOT_LOGGED_IN = 6014;

    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<TIMMessage>();
    private TIMMessageDraft draft;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Keeps the message in this conversation and reports it sent. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        send(msg, cb, true);
    }

    /** Online messages are reported sent but not kept. */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        send(msg, cb, false);
    }

    private void send(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb, boolean keep) {
        final String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            msg.status = TIMMessageStatus.SendFail;
            post(new Runnable() {
                public void run() {
                    cb.onError(ERR_NOT_LOGGED_IN, "not logged in");
                }
            });
            return;
        }
        msg.conversation = this;
        msg.sender = user;
        msg.self = true;
        msg.read = true;
        // The message is marked sent at once with no network step, so a send made while logged in
        // never fails here. In the SDK the result comes back from its server.
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.status = TIMMessageStatus.SendSucc;
        if (keep) {
            synchronized (messages) {
                messages.remove(msg);
                messages.add(msg);
            }
        }
        post(new Runnable() {
            public void run() {
                cb.onSuccess(msg);
            }
        });
    }

    /** Up to count messages older than lastMsg (or the newest when it is null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> cb) {
        // This pages only the in-memory history of this process, whereas the SDK's getMessage also
        // reads stored and roaming messages.
        final List<TIMMessage> page = new ArrayList<TIMMessage>();
        synchronized (messages) {
            int from = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            for (int i = from - 1; i >= 0 && page.size() < count; i--) {
                page.add(messages.get(i));
            }
        }
        post(new Runnable() {
            public void run() {
                cb.onSuccess(page);
            }
        });
    }

    public void setReadMessage() {
        synchronized (messages) {
            for (TIMMessage m : messages) {
                m.read = true;
            }
        }
    }

    public void deleteLocalMessage(final TIMCallBack cb) {
        synchronized (messages) {
            messages.clear();
        }
        if (cb != null) {
            post(new Runnable() {
                public void run() {
                    cb.onSuccess();
                }
            });
        }
    }

    public void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
    }

    void addIncoming(TIMMessage msg) {
        msg.conversation = this;
        msg.self = false;
        msg.status = TIMMessageStatus.SendSucc;
        synchronized (messages) {
            messages.add(msg);
        }
    }

    boolean removeLocal(TIMMessage msg) {
        synchronized (messages) {
            return messages.remove(msg);
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
