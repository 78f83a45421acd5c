package unnamed;

import com.tencent.TIMMessage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The messages sent in this run, by message id, so a row can find its message again (resend).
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

    public static MessageCache getInstance() {
        return INSTANCE;
    }

    public synchronized void cache(TIMMessage msg) {
        messages.put(msg.getMsgId(), msg);
    }

    public synchronized TIMMessage get(String msgId) {
        return messages.get(msgId);
    }
}
