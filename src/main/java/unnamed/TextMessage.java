package unnamed;

import com.mm.michat.chat.entity.ChatMessage;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

/**
 * A text message. A non-zero flag rides along as a second, custom element whose desc is the
 * flag (1 marks a quick reply that refuses a call).
 */
public class TextMessage extends ChatMessage {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    public TextMessage(String text) {
        this(text, 0);
    }

    public TextMessage(String text, int flag) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        if (flag != 0) {
            TIMCustomElem custom = new TIMCustomElem();
            custom.setDesc(String.valueOf(flag));
            message.addElement(custom);
        }
    }

    @Override
    public String getSummary() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i).getType() == TIMElemType.Text) {
                sb.append(((TIMTextElem) message.getElement(i)).getText());
            }
        }
        return sb.toString();
    }
}
