package unnamed;

import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import org.json.JSONObject;

/**
 * The caller's record of an ended call, sent to the peer as an IM custom message
 * {UserAction: 1000 video | 1001 audio, ActionParam: what the chat row shows, CustomInfo}.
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
            JSONObject data = new JSONObject().put("UserAction", code).put("ActionParam", text).put("CustomInfo", info);
            TIMCustomElem elem = new TIMCustomElem();
            elem.setData(data.toString().getBytes("UTF-8"));
            elem.setDesc(data.toString());
            TIMMessage msg = new TIMMessage();
            msg.addElement(elem);
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, friendId).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(TIMMessage message) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
