package unnamed;

import com.mm.michat.chat.entity.CustomMessage;
import com.tencent.TIMMessage;

import org.json.JSONObject;

/**
 * A system tip (code 8888, Ext "tips"); its "text" is shown as HTML in a system row.
 */
public class SystemChatMessage extends CustomMessage {

    public SystemChatMessage(TIMMessage message) {
        super(message);
    }

    public SystemChatMessage(String text) {
        super(build("{\"UserAction\":8888,\"Ext\":\"tips\",\"text\":" + JSONObject.quote(text) + "}", text));
    }
}
