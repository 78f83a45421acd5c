package unnamed;

import com.mm.michat.chat.bean.CallMessageType;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.CustomMessage;
import com.mm.michat.utils.GsonUtil;
import com.mm.michat.utils.JsonParse;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;

/**
 * Wraps a TIM message in the ChatMessage kind its first element calls for.
 */
public class ChatMessageFactory {

    /** prevTime: the timestamp (s) of the message shown before it; its time shows after a 5 min gap. */
    public static ChatMessage create(TIMMessage msg, long prevTime) {
        if (msg == null || msg.getElementCount() == 0) {
            return null;
        }
        ChatMessage chatMessage;
        TIMElemType type = msg.getElement(0).getType();
        if (type == TIMElemType.Custom) {
            chatMessage = getCustomType(msg) == CallMessageTypes.MSG_CODE_8888
                    ? new SystemChatMessage(msg) : new CustomMessage(msg);
        } else if (type == TIMElemType.Sound || type == TIMElemType.Image || type == TIMElemType.Video) {
            chatMessage = new MediaChatMessage(msg);
        } else {
            chatMessage = new TextMessage(msg);
        }
        chatMessage.setHasTime(msg.timestamp() - prevTime > 300);
        return chatMessage;
    }

    /** The UserAction code of a custom message, -1 for other kinds. */
    public static int getCustomType(TIMMessage msg) {
        if (msg.getElementCount() == 0 || msg.getElement(0).getType() != TIMElemType.Custom) {
            return -1;
        }
        return JsonParse.getUserAction(new String(((TIMCustomElem) msg.getElement(0)).getData()));
    }

    /** The call message's desc read as {CallType}. */
    public static CallMessageType parseCallType(TIMMessage msg) {
        CallMessageType type = GsonUtil.parseJsonWithGson(new String(((TIMCustomElem) msg.getElement(0)).getData()), CallMessageType.class);
        return type == null ? new CallMessageType() : type;
    }
}
