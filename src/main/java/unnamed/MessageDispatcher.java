package unnamed;

import android.content.Context;

import com.mm.michat.chat.entity.ChatMessage;
import com.tencent.TIMMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.Observable;

/** Hands a new IM message taken from IMEventService's queue to the screens, as a ChatMessageEvent. */
public class MessageDispatcher {

    public static void dispatch(Observable observable, Object data, Context context) {
        if (!(observable instanceof MessageEvent) || !(data instanceof TIMMessage)) {
            return;
        }
        ChatMessage chatMessage = ChatMessageFactory.create((TIMMessage) data, 0L);
        if (chatMessage != null) {
            EventBus.getDefault().post(new ChatMessageEvent(chatMessage));
        }
    }
}
