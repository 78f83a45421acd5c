/*
 * Wraps one Tencent IM conversation, chosen by id and type in the constructor, and routes sends,
 * history loads, read marks, draft saves and local deletes through that single TIMConversation.
 * The send methods issue the same asynchronous send but differ in what they add around it: a
 * notification sound gated by a preference, status updates through MessageStatusManager, a
 * re-login attempt on error code 6004, and log file writes. Every send method except
 * sendOnlineRawMessage hands the message to MessageCache right after issuing the send, without
 * waiting for the result. queryOtherUser is a static local database lookup that needs no
 * conversation.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.util.Log;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.model.MsgPay;
import com.mm.michat.chat.model.OtherUserModel;
import com.mm.michat.chat.model.OtherUserModel_Table;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.utils.JsonParse;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMValueCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import java.util.ArrayList;
import java.util.List;
import com.mm.framework.klog.KLog;
import com.mm.michat.utils.MySharedPreferences;
import com.mm.michat.utils.WriteLogFileUtil;

/**
 * 主动操作的部分
 */
public class ChatService {
    /**
     * Tag for the WriteLogFileUtil calls and the history-load Log calls.
     */
    private static final String TAG = "ChatService";

    /**
     * Passed as the count to getMessage in loadHistoryMessages, so each history call asks for 20
     * messages; filtering there can return fewer.
     */
    public static final int MESSAGE_PAGE_SIZE = 20;

    /**
     * Set once in the constructor and never reassigned; every instance method reads it, so one
     * ChatService always talks to the same conversation.
     */
    private TIMConversation conversation;//当前个人的会话

    /**
     * If either the iLive login manager or the SDK login engine reports being logged out, a
     * LoginHelper login is started first; the conversation is then fetched from TIMManager by type
     * and id.
     */
    public ChatService(String conId, TIMConversationType conversationType) {
        if (!ILiveLoginManager.getInstance().isLogin() || !ILiveSDK.getInstance().getLoginEngine().isLogin()) {
            LoginHelper.getInstance().login();
        }
        conversation = TIMManager.getInstance().getConversation(conversationType, conId);
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /**
     * 发送消息
     */
    public void sendMessage(final ChatMessage chatMessage, final ReqCallback<ChatMessage> callback) {

        // The sound plays only when all three hold: the new-message-voice preference reads 1, the
        // message is not a SystemChatMessage, and SoundPlayer is not already playing.
        if (MySharedPreferences.readSP(MySharedPreferences.new_mesage_voice) == 1) {
            if (!(chatMessage instanceof SystemChatMessage)) {
                if (!SoundPlayer.isPlaying())
                    SoundPlayer.play(SoundPlayer.SOUND_MESSAGE);
            }
        }

        // Failure order: log to KLog and the SD log file, retry login on code 6004 when either
        // login check fails, mark the message failed with the code and text, then call onFail.
        // Success marks it sent with code 1 and no pay info before onSuccess.
        conversation.sendMessage(chatMessage.getTimMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                KLog.e("onError---->code=" + code + ", desc=" + desc);

                WriteLogFileUtil.writeFileToSD(TAG, "onError---->code=" + code + ", desc=" + desc);
                if (code == 6004) {
                    if (!ILiveLoginManager.getInstance().isLogin() || !ILiveSDK.getInstance().getLoginEngine().isLogin()) {
                        LoginHelper.getInstance().login();
                    }
                }
                MessageStatusManager.getInstance().updateStatus(chatMessage, false, code, desc, null);
                callback.onFail(code, desc);
            }
            @Override
            public void onSuccess(TIMMessage msg) {
                KLog.e("onSuccess---->msg" + msg);
                MessageStatusManager.getInstance().updateStatus(chatMessage, true, 1, "", null);
                callback.onSuccess(chatMessage);
            }
        });
        // Runs as soon as the send is issued, so the message is cached whether the send later
        // succeeds or fails.
        MessageCache.getInstance().cache(chatMessage.getTimMessage());
    }

    /***
     *
     *  静默发送消息
     *
     */

    public void sendMessageSilently(final ChatMessage chatMessage, final ReqCallback<ChatMessage> callback) {

        // Unlike sendMessage there is no sound, no log file write and no MessageStatusManager
        // update; on failure onFail is called before the 6004 login retry, the reverse of the
        // other senders' order.
        conversation.sendMessage(chatMessage.getTimMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onFail(code, desc);
                if (code == 6004) {
                    if (!ILiveLoginManager.getInstance().isLogin() || !ILiveSDK.getInstance().getLoginEngine().isLogin()) {
                        LoginHelper.getInstance().login();
                    }
                }
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                KLog.e("onSuccess---->msg" + msg);
                callback.onSuccess(chatMessage);

            }
        });
        MessageCache.getInstance().cache(chatMessage.getTimMessage());
    }

    /***
     *
     *  付费发送消息
     *
     */

    public void sendPaidMessage(final ChatMessage chatMessage,final MsgPay payInfo, final ReqCallback<ChatMessage> callback) {
        if (MySharedPreferences.readSP(MySharedPreferences.new_mesage_voice) == 1) {
            if (!(chatMessage instanceof SystemChatMessage)) {
                if (!SoundPlayer.isPlaying())
                    SoundPlayer.play(SoundPlayer.SOUND_MESSAGE);
            }
        }

        // Same flow as sendMessage, except that success also writes the message id and sequence to
        // the log file and passes payInfo to updateStatus; failures pass null, so only a delivered
        // message carries its pay details.
        conversation.sendMessage(chatMessage.getTimMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                KLog.e("onError---->code=" + code + ", desc=" + desc);

                WriteLogFileUtil.writeFileToSD(TAG, "sendMessage onError---->code=" + code + ", desc=" + desc);
                if (code == 6004) {
                    if (!ILiveLoginManager.getInstance().isLogin() || !ILiveSDK.getInstance().getLoginEngine().isLogin()) {
                        LoginHelper.getInstance().login();
                    }
                }
                MessageStatusManager.getInstance().updateStatus(chatMessage, false, code, desc, null);
                callback.onFail(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                KLog.e("onSuccess---->msg" + msg);
                WriteLogFileUtil.writeFileToSD(TAG, "sendMessage  onSuccess ---->MsgId()=" + chatMessage.getMsgId() + ", MsgSeq=" + chatMessage.getMsgSeq());
                MessageStatusManager.getInstance().updateStatus(chatMessage, true, 1, "", payInfo);
                callback.onSuccess(chatMessage);

            }
        });
        MessageCache.getInstance().cache(chatMessage.getTimMessage());
    }


    /**
     * Both result handlers are empty, and the message is neither cached nor given a status.
     */
    public void sendOnlineRawMessage(final TIMMessage message) {
        conversation.sendOnlineMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(TIMMessage timMessage) {

            }
        });
    }

    /**
     * 发送在线消息
     */
    public void sendOnlineMessage(final ChatMessage chatMessage, final ReqCallback<ChatMessage> callback) {
        // No sound and no MessageStatusManager update; on failure the error code is stored with
        // setCustomInt on the TIM message itself, after the 6004 login retry and before onFail, so
        // callers can read it back from the message.
        conversation.sendOnlineMessage(chatMessage.getTimMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                KLog.e("onError---->code=" + code + ", desc=" + desc);
                if (code == 6004) {
                    if (!ILiveLoginManager.getInstance().isLogin() || !ILiveSDK.getInstance().getLoginEngine().isLogin())
                        LoginHelper.getInstance().login();
                }
                chatMessage.getTimMessage().setCustomInt(code);
                callback.onFail(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                KLog.e("onSuccess---->msg" + msg);
                callback.onSuccess(chatMessage);
            }
        });
        MessageCache.getInstance().cache(chatMessage.getTimMessage());
    }

    public void sendCustomVoiceMessage(final ChatMessage chatMessage, final ReqCallback<ChatMessage> callback) {

        // Unlike sendMessage, the sound is not skipped for SystemChatMessage instances, and the
        // error path has no 6004 login retry.
        if (MySharedPreferences.readSP(MySharedPreferences.new_mesage_voice) == 1) {
            if (!SoundPlayer.isPlaying())
                SoundPlayer.play(SoundPlayer.SOUND_MESSAGE);
        }

        conversation.sendMessage(chatMessage.getTimMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                KLog.e("onError---->code=" + code + ", desc=" + desc);

                WriteLogFileUtil.writeFileToSD(TAG, "sendCustomVoiceMessage onError---->code=" + code + ", desc=" + desc);

                MessageStatusManager.getInstance().updateStatus(chatMessage, false, code, desc, null);
                callback.onFail(code, desc);

            }

            @Override
            public void onSuccess(TIMMessage msg) {
                KLog.e("onSuccess---->msg" + msg);
                MessageStatusManager.getInstance().updateStatus(chatMessage, true, 1, "", null);
                callback.onSuccess(chatMessage);

            }
        });
        MessageCache.getInstance().cache(chatMessage.getTimMessage());

    }

    /***
     *
     *  语音付费发送消息
     *
     */

    public void sendPaidMessageSilently(final ChatMessage chatMessage, final MsgPay payInfo, final ReqCallback<ChatMessage> callback) {

        // Plays the same preference-gated sound as sendCustomVoiceMessage and has no 6004 login
        // retry; success logs the id and sequence and passes payInfo to updateStatus, while
        // failure passes null.
        if (MySharedPreferences.readSP(MySharedPreferences.new_mesage_voice) == 1) {
            if (!SoundPlayer.isPlaying())
                SoundPlayer.play(SoundPlayer.SOUND_MESSAGE);
        }

        conversation.sendMessage(chatMessage.getTimMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                KLog.e("onError---->code=" + code + ", desc=" + desc);

                WriteLogFileUtil.writeFileToSD(TAG, "sendCustomVoiceMessage onError---->code=" + code + ", desc=" + desc);

                MessageStatusManager.getInstance().updateStatus(chatMessage, false, code, desc, null);
                callback.onFail(code, desc);

            }

            @Override
            public void onSuccess(TIMMessage msg) {
                KLog.e("onSuccess---->msg" + msg);
                WriteLogFileUtil.writeFileToSD(TAG, "sendCustomVoiceMessage  onSuccess ---->MsgId()=" + chatMessage.getMsgId() + ", MsgSeq=" + chatMessage.getMsgSeq());

                MessageStatusManager.getInstance().updateStatus(chatMessage, true, 1, "", payInfo);
                callback.onSuccess(chatMessage);

            }
        });
        MessageCache.getInstance().cache(chatMessage.getTimMessage());

    }

    /**
     * 加载历史消息
     *
     * @param msgId  目标位置，可为null
     * @param callback
     */
    public void loadHistoryMessages(@Nullable TIMMessage msgId, final ReqCallback<List<ChatMessage>> callback) {

        // Errors are logged and forwarded unchanged to onFail; a null list on success produces no
        // callback at all.
        conversation.getMessage(MESSAGE_PAGE_SIZE, msgId, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "get message error" + s);
                callback.onFail(i, s);
            }
            @Override
            public void onSuccess(List<TIMMessage> msgList) {
                if (msgList != null) {
                    List<ChatMessage> resultList = new ArrayList<ChatMessage>();
                    int index = -1;
                    for (TIMMessage msg : msgList) {
                        ++index;

                        // Each message is wrapped with 0L as the factory's second argument and
                        // tagged with a request parameter holding the sender id.
                        ChatMessage chatMsg = ChatMessageFactory.create(msg, 0L);
                        OtherUserInfoReqParam reqParam = new OtherUserInfoReqParam();
                        reqParam.userid = msg.getSender();
                        if (reqParam != null)
                            chatMsg.setParam(reqParam);
                        // userAction is parsed from the message description. Actions 129 to 135
                        // and 803 also remove the underlying TIM message; those values are below
                        // 1000 and outside the kept set, so they are skipped as well.
                        int userAction = JsonParse.getUserAction(chatMsg.getDesc());
                        if ((userAction >= 129 && userAction <= 135) || userAction == 803) {
                            chatMsg.getTimMessage().remove();
                        }
                        Log.i(TAG, "desrc = " + chatMsg.getDesc() + " status = " + chatMsg.getMessageStatus() + " len = " + chatMsg.getDesc().length());
                        Log.i(TAG, "summary = " + chatMsg.getSummary() + " getCustomStr = " + chatMsg.getCustomStr());

                        // A message is kept only if its action is -1, 800, 801, 8888, or 1000 and
                        // above. For example, 500 is skipped untouched, 131 is removed and
                        // skipped, and 1200 is kept.
                        if (userAction < 1000 && userAction != -1 && userAction != 800 && userAction != 801 && userAction != 8888) {
                            continue;
                        }

                        // Each kept message links to the next kept (older) one; the last gets null.
                        chatMsg.setNextMessage((TIMMessage) null);
                        // The link points at the raw TIMMessage, not the wrapper, and skipped
                        // messages never enter the chain.
                        if (!resultList.isEmpty()) resultList.get(resultList.size() - 1).setNextMessage(msg);

                        resultList.add(chatMsg);
                    }

                    // The list keeps the SDK's order and may be empty when every message was
                    // filtered out.
                    callback.onSuccess(resultList);
                }
            }
        });
    }

    /**
     * 当前会话已读
     */
    public void markConversationRead() {
        // Besides marking the SDK conversation read, resets the app-wide unread counter to 0.
        conversation.setReadMessage();
        MiChatApplication.unreadCount = 0;
    }

    /**
     * 清除本地消息
     */
    public void deleteLocalMessages(TIMCallBack callBack) {
        conversation.deleteLocalMessage(callBack);
    }

    /**
     * 保存草稿
     *
     * @param msg 文本草稿msg，null表示删除草稿
     */
    public void saveDraft(TIMMessage msg) {
        // The existing draft is cleared first, so a null message or one with no elements leaves
        // the conversation with no draft rather than the old one.
        conversation.setDraft(null);

        if (msg == null || msg.getElementCount() <= 0) {
            return;
        }
        TIMMessageDraft draft = new TIMMessageDraft();
        // Copies the elements by index, in order, into a fresh draft.
        for (int i = 0; i < msg.getElementCount(); ++i) {
            draft.addElem(msg.getElement(i));
        }
        conversation.setDraft(draft);
    }


    /**
     * Static DBFlow lookup of the stored profile by user id. A null or empty id returns null
     * without querying, and a missing row or a query exception (printed) also yields null.
     */
    public static OtherUserModel queryOtherUser(String uid){

        if(uid == null || uid.equals("")){
            return null;
        }

        OtherUserModel cache = null;
        try {
            cache = new Select().from(OtherUserModel.class)
                    .where(OtherUserModel_Table.userid.eq(uid))
                    .querySingle();
        }catch (Exception e){
            e.printStackTrace();
        }

        return cache;

    }



}
