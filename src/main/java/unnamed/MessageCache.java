package unnamed;

import com.tencent.TIMMessage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The messages sent in this run, by message id. The open chat screen listens, so a message another
 * part of the app sends to its peer (a gift) shows in it too.
 */
public class MessageCache {
    private static final int MAX = 200;
    private static final MessageCache INSTANCE = new MessageCache();

    private final Map<String, TIMMessage> messages = new LinkedHashMap<String, TIMMessage>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, TIMMessage> eldest) {
            return size() > MAX;
        }
    };

    public interface Listener {
        void onCached(TIMMessage msg);
    }

    private Listener listener;

    public static MessageCache getInstance() {
        return INSTANCE;
    }

    public void cache(TIMMessage msg) {
        synchronized (this) {
            messages.put(msg.getMsgId(), msg);
        }
        if (listener != null) {
            listener.onCached(msg);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public synchronized TIMMessage get(String msgId) {
        return messages.get(msgId);
    }
}
