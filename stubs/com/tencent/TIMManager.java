// Stand-in for the Tencent IM SDK's TIMManager: login state, conversations and message listeners, all in memory.
package com.tencent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final Map<String, TIMConversation> conversations = new HashMap<String, TIMConversation>();
    private final List<TIMMessageListener> listeners = new ArrayList<TIMMessageListener>();
    private volatile String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Succeeds for any non-empty identifier and signature. */
    public void login(final String identifier, String userSig, final TIMCallBack cb) {
        // Nothing is checked against a server here, while the SDK has its server verify the user
        // signature before login succeeds.
        final boolean ok = identifier != null && !identifier.isEmpty() && userSig != null && !userSig.isEmpty();
        if (ok) {
            loginUser = identifier;
        }
        TIMConversation.post(new Runnable() {
            public void run() {
                if (ok) {
                    cb.onSuccess();
                } else {
                    cb.onError(6017, "empty identifier or sig");
                }
            }
        });
    }

    public void logout(final TIMCallBack cb) {
        loginUser = "";
        if (cb != null) {
            TIMConversation.post(new Runnable() {
                public void run() {
                    cb.onSuccess();
                }
            });
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + ":" + peer;
        TIMConversation c = conversations.get(key);
        if (c == null) {
            c = new TIMConversation(type, peer);
            conversations.put(key, c);
        }
        return c;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * The body is empty here, while the SDK registers the token for offline push.
     */
    public void setOfflinePushToken(TIMOfflinePushToken token) {
    }

    /**
     * Receives a message from another user: it joins the C2C conversation with its sender (unless it
     * already has a conversation) and goes to the message listeners on the main looper.
     */
    public void deliverIncoming(TIMMessage msg) {
        TIMConversation c = msg.conversation != null ? msg.conversation
                : getConversation(TIMConversationType.C2C, msg.getSender());
        c.addIncoming(msg);
        final List<TIMMessage> msgs = Collections.singletonList(msg);
        final List<TIMMessageListener> copy;
        synchronized (this) {
            copy = new ArrayList<TIMMessageListener>(listeners);
        }
        TIMConversation.post(new Runnable() {
            public void run() {
                for (TIMMessageListener l : copy) {
                    if (l.onNewMessages(msgs)) {
                        break;
                    }
                }
            }
        });
    }
}
