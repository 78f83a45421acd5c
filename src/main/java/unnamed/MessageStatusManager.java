package unnamed;

import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.model.MsgPay;
import com.mm.michat.utils.GsonUtil;
import com.tencent.TIMMessage;

/**
 * Writes a send's outcome onto its TIM message: the code into customInt, and the error text or the
 * paid message's pay info into customStr.
 */
public class MessageStatusManager {
    private static final MessageStatusManager INSTANCE = new MessageStatusManager();

    public static MessageStatusManager getInstance() {
        return INSTANCE;
    }

    public void updateStatus(ChatMessage chatMessage, boolean success, int code, String desc, MsgPay payInfo) {
        TIMMessage msg = chatMessage.getTimMessage();
        msg.setCustomInt(code);
        if (payInfo != null) {
            msg.setCustomStr(GsonUtil.toJson(payInfo));
        } else if (!success) {
            msg.setCustomStr(desc);
        }
    }
}
