/*
 * Turns the IM SDK's message callback into Observable notifications. The single instance registers
 * itself with TIMManager when it is first built. Each message in a batch then reaches every
 * observer separately, on the thread that delivered the batch.
 */
package unnamed;

import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/** Hands every new IM message to its observers, one TIMMessage per notification. */
public class MessageEvent extends Observable implements TIMMessageListener {

    private static volatile MessageEvent instance;

    private MessageEvent() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage item : list) {
            onNewMessage(item);
        }
        return false;
    }

    public void onNewMessage(TIMMessage message) {
        // Observable notifies only while its changed flag is set, and each notifyObservers call
        // clears it.
        setChanged();
        notifyObservers(message);
    }
}
