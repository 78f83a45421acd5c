package unnamed;

import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.CustomMessage;
import com.mm.michat.common.callback.ReqCallback;
import com.tencent.TIMConversationType;

import org.json.JSONObject;

/**
 * The caller's record of an ended call, sent to the peer through the chat's sender as a custom
 * message {UserAction: 1000 video | 1001 audio, ActionParam: what the chat row shows, CustomInfo}.
 */
public class CallRecordReporter {
    /** How the call was started ("fast", "message"...), as the record's CustomInfo carries it. */
    public static String mode = "";

    public static void report(String friendId, int role, int callId, int endResult, int code, String mode, String endInfo) {
        if (friendId == null || friendId.isEmpty()) {
            return;
        }
        try {
            String text = (CallTimeHolder.durationText == null || CallTimeHolder.durationText.isEmpty()) ? "未接通" : "通话时长 " + CallTimeHolder.durationText;
            JSONObject info = new JSONObject().put("callid", callId).put("endresult", endResult).put("endinfo", endInfo).put("mode", mode);
            new ChatService(friendId, TIMConversationType.C2C).sendMessageSilently(new CustomMessage(code, text, info.toString()), new ReqCallback<ChatMessage>() {
                @Override
                public void onFail(int code, String desc) {
                }

                @Override
                public void onSuccess(ChatMessage message) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
