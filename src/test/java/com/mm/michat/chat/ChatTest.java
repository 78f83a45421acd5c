/*
 * Exercises the one-to-one chat screen MiChatActivity as user 10001, with the shared API server
 * reset before each test and IM conversations held by TIMManager. Incoming messages are delivered
 * before the screen opens, so the screen shows them as loaded history. Sent messages are checked
 * both in the RecyclerView and by reading the conversation back from TIMManager. Tests that assert
 * absolute message counts each use a peer id that no other test here writes to, while
 * sendingTextAddsSentRow measures its count before sending. The class also covers gift rows, the
 * gift panel, a video call placed from a chat, recycled view holders and the navigation helpers.
 */
package com.mm.michat.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.call.ui.activity.CallVideoActivity;
import com.mm.michat.chat.adapter.CustomViewHolder;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.CustomMessage;
import com.mm.michat.chat.service.QuickSendServer;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.chat.ui.emoticons.QqEmoticonsKeyBoard;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.impush.IMEventService;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.server.ApiServer;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMValueCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ChatNavigator;
import unnamed.TextMessage;

import static com.mm.michat.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() throws Exception {
        // Reset first, so that the server's seed data is in place before the session fields are
        // set.
        ApiServer.shared().reset();
        UserSession.setUserid("10001");
        UserSession.setUsersig("sig-10001");
    }

    /** Runs the main looper until cond holds or 5 s pass. */
    private static void receive(String from, ChatMessage message) {
        // The message's own TIMMessage is stamped with the sender and delivered as though it came
        // in from the network; the single idle runs the posted listeners, so the message is in the
        // conversation before a screen opens.
        message.getTimMessage().setSender(from);
        TIMManager.getInstance().deliverIncoming(message.getTimMessage());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the chat for userid, passed as an OtherUserInfoReqParam under personal_info, then
     * waits up to TestServer.waitFor's 10 s until the loading-more row is gone, which marks the
     * end of the history load.
     */
    private static MiChatActivity open(String userid) throws Exception {
        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
        param.userid = userid;
        Intent intent = new Intent(MiChatApplication.getContext(), MiChatActivity.class);
        intent.putExtra("personal_info", param);
        final MiChatActivity activity = Robolectric.buildActivity(MiChatActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> activity.ll_loading_more.getVisibility() == View.GONE));
        return activity;
    }

    private static View row(MiChatActivity activity, int position) {
        // The list sits in no laid-out window, so it is measured and laid out by hand at 1080 x
        // 4000 px; otherwise findViewHolderForAdapterPosition finds no bound holder and the next
        // call throws.
        RecyclerView list = activity.msg_listview;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<TIMMessage> history(String peer) throws Exception {
        final List<TIMMessage> out = new ArrayList<>();
        // Reads at most 20 messages. The result depends on the callback running within the single
        // idle; an error or a late answer returns an empty list.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getMessage(20, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                out.addAll(list);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    @Test
    public void openingChatShowsHistory() throws Exception {
        receive("10006", new TextMessage("你好"));
        receive("10006", new TextMessage("在吗"));
        MiChatActivity activity = open("10006");
        // Two delivered texts give two rows, and row 1 holds the second text, so the adapter lists
        // messages oldest first.
        assertEquals(2, activity.msg_listview.getAdapter().getItemCount());
        TextView text = row(activity, 1).findViewById(R.id.michat_tv_msgitem_message);
        assertEquals("在吗", text.getText().toString());
    }

    @Test
    public void sendingTextAddsSentRow() throws Exception {
        final MiChatActivity activity = open("10003");
        // other tests may have talked to this user before
        final int before = history("10003").size();
        activity.ekBar.etChat.setText("hello");
        activity.ekBar.btnSend.performClick();
        // Waits until the conversation holds one more message, which means the IM send has
        // completed, before the row is inspected.
        assertTrue(waitFor(() -> history("10003").size() == before + 1));
        assertEquals(before + 1, activity.msg_listview.getAdapter().getItemCount());
        // The new row's position equals the old count, because rows run oldest first.
        View row = row(activity, before);
        assertEquals("hello", ((TextView) row.findViewById(R.id.michat_tv_msgitem_message)).getText().toString());
        // A hidden spinner and a hidden resend button together are the row's sent-successfully
        // state.
        assertEquals(View.GONE, row.findViewById(R.id.michat_pb_msgitem_sending).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.michat_ib_msgitem_resend).getVisibility());
        // The test reads the sent message as get(0), so the conversation query returns the newest
        // message first.
        assertEquals(TIMMessageStatus.SendSucc, history("10003").get(0).status());
        assertEquals("", activity.ekBar.etChat.getText().toString());
    }

    @Test
    public void giftMessageRendersAsGiftRow() throws Exception {
        String info = "{\"gifturl\":\"https://img.example/g1.png\",\"userid\":\"10004\",\"count\":3,\"giftid\":\"1\",\"name\":\"玫瑰\"}";
        // Custom type 800 is the gift message; its info JSON carries the gift's name and count 3,
        // which the row shows as "X 3".
        receive("10004", new CustomMessage(800, "送了礼物", info));
        final MiChatActivity activity = open("10004");
        View row = row(activity, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.gift_message_layout).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.michat_tv_msgitem_message).getVisibility());
        String label = ((TextView) row.findViewById(R.id.michat_tv_gift_message)).getText().toString();
        // The received row's label must contain both the received wording and the gift name; the
        // label is passed as the failure message.
        assertTrue(label, label.contains("已接收") && label.contains("玫瑰"));
        assertEquals("X 3", ((TextView) row.findViewById(R.id.gift_num)).getText().toString());

        // A gift sent from the gift flow (QuickSendServer) joins the open chat.
        Intent send = new Intent(activity, QuickSendServer.class);
        // QuickSendServer is started by hand with the gift type, receiver, name and count; the
        // open chat must gain the sent gift as row 1.
        send.putExtra(QuickSendServer.QUICK_SEND_TYPE, QuickSendServer.TYPE_CUSTOM_GIFT);
        send.putExtra(QuickSendServer.SERVICE_USER_ID, "10004");
        send.putExtra(QuickSendServer.QUICK_SEND_CUSTOM_GIFT_NAME, "玫瑰");
        send.putExtra(QuickSendServer.QUICK_SEND_CUSTOM_GIFT_NUM, 2);
        Robolectric.buildService(QuickSendServer.class, send).create().startCommand(0, 1);
        assertTrue(waitFor(() -> activity.msg_listview.getAdapter().getItemCount() == 2));
        String sent = ((TextView) row(activity, 1).findViewById(R.id.michat_tv_gift_message)).getText().toString();
        assertTrue(sent, sent.contains("已赠送"));
    }

    @Test
    public void giftButtonOpensGiftPanel() throws Exception {
        final MiChatActivity activity = open("10002");
        activity.ekBar.btn_sendgifts.performClick();
        assertTrue(waitFor(() -> activity.ekBar.lyKvml.getVisibility() == View.VISIBLE));
        // The gift button must make the function panel visible with its gifts page showing.
        assertTrue(activity.ekBar.lyKvml.isShown(QqEmoticonsKeyBoard.FUNC_GIFTS));
    }

    @Test
    public void videoButtonPlacesTheCallAfterARestoredLogin() throws Exception {
        // A new process with a saved session: IMEventService logs in, no LoginActivity runs.
        MiChatApplication.isLoginOk = false;
        ServiceController<IMEventService> im = Robolectric.buildService(IMEventService.class).create();
        MiChatActivity chat = open("10002");
        chat.ekBar.btnCallVideo.performClick();
        // Placing the call goes through the restored login, so the test waits until the call
        // screen's start is recorded on the application.
        assertTrue(waitFor(() -> shadowOf(chat.getApplication()).peekNextStartedActivity() != null));
        Activity call = Robolectric.buildActivity(CallVideoActivity.class, shadowOf(chat.getApplication()).getNextStartedActivity()).setup().get();
        // The call SDK stand-in answers at once; the screen then counts the call's time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1010));
        assertEquals("通话时长:00:01", ((TextView) call.findViewById(R.id.tv_call_status)).getText().toString());
        // currentCallPeer records the chat's peer as the other side of the call.
        assertEquals("10002", MiChatApplication.currentCallPeer);
        call.findViewById(R.id.btn_call_hangup).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // As on a device, unbinding at destroy calls no onServiceDisconnected.
        shadowOf(chat.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        // Destroying the service ends the test without a running IM service left over for later
        // tests.
        im.destroy();
    }

    @Test
    public void emptyTextIsNotSent() throws Exception {
        MiChatActivity activity = open("10005");
        // Text made only of spaces must be refused: the next checks find no row and nothing in
        // 10005's conversation.
        activity.ekBar.etChat.setText("   ");
        activity.ekBar.btnSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.msg_listview.getAdapter().getItemCount());
        assertEquals(0, history("10005").size());
    }

    @Test
    public void aRecycledRowShowsOnlyTheNewMessage() throws Exception {
        View item = LayoutInflater.from(MiChatApplication.getContext()).inflate(R.layout.item_receive_message, null);
        // One holder is bound in turn to a custom type 1000 message, a card (801), a notice (802)
        // and a plain text, so any state an earlier bind leaves behind would show in the later
        // checks.
        CustomViewHolder<ChatMessage> holder = new CustomViewHolder<>(item, false);
        holder.onBind(new CustomMessage(1000, "视频通话 00:10"));
        holder.onBind(new CustomMessage(801, "名片", "{\"title\":\"小红\"}"));
        holder.onBind(new CustomMessage(802, "系统通知"));
        // After binding the 802 notice, the card layout that the 801 bind used must be hidden
        // again.
        assertEquals(View.GONE, item.findViewById(R.id.card_message_layout).getVisibility());
        TextMessage text = new TextMessage("你好");
        text.setHasTime(false);
        holder.onBind(text);
        assertEquals(View.GONE, item.findViewById(R.id.michat_tv_msgitem_date).getVisibility());
        assertEquals(View.VISIBLE, holder.getAvatar().getVisibility());
        // Index 0 of getCompoundDrawables is the left drawable; after a plain text bind, the text
        // view keeps no icon from the earlier messages.
        assertEquals(null, holder.getMsgTextView().getCompoundDrawables()[0]);
    }

    @Test
    public void theChatHelpersOpenThePeerWithTheMessage() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
        param.userid = "10002";
        // Both helpers start MiChatActivity from a plain Activity; the text passed to them must
        // appear in the input box, and the screen must not finish on open.
        ChatIntentManager.navToMiChatActivity(from, param, "你好");
        MiChatActivity chat = Robolectric.buildActivity(MiChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals(false, chat.isFinishing());
        assertEquals("你好", chat.ekBar.etChat.getText().toString());
        ChatNavigator.navigateToChatWithInfo(from, param, "在吗");
        chat = Robolectric.buildActivity(MiChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals(false, chat.isFinishing());
        assertEquals("在吗", chat.ekBar.etChat.getText().toString());
    }

    @Test
    public void aChatOpenedFromAChatStarts() throws Exception {
        MiChatActivity chat = open("10002");
        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
        param.userid = "10003";
        // Starting a chat from inside a chat must still produce a MiChatActivity intent that
        // carries the new peer under personal_info.
        ChatNavigator.navigateToChat(chat, param);
        Intent next = shadowOf(chat.getApplication()).getNextStartedActivity();
        assertEquals(MiChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10003", ((OtherUserInfoReqParam) next.getSerializableExtra("personal_info")).userid);
    }
}
