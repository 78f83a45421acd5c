/*
 * Runs the one-to-one chat screen for a single peer. The peer comes from the intent, and the
 * screen gives up when there is none. initData opens a ChatService and registers the IM listener,
 * the MessageCache listener and EventBus; onDestroy undoes all of these. Older messages page in
 * upward from the oldest shown message. Text, images, voice and resends all share send, which adds
 * the row, sends it and refreshes its state. The static instance and
 * MiChatApplication.currentChatPeer mark which peer's chat is open.
 */
package com.mm.michat.chat.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.call.CallIntentManager;
import com.mm.michat.chat.adapter.MsgListAdapter;
import com.mm.michat.chat.entity.CallCheck;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.chat.ui.emoticons.QqEmoticonsKeyBoard;
import com.mm.michat.chat.ui.emoticons.SendGiftsViewPager;
import com.mm.michat.chat.ui.widget.MessageListView;
import com.mm.michat.chat.ui.widget.VoiceSendingView;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.db.OtherUserInfoDB;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.home.service.GiftsService;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.utils.DimenUtil;
import com.mm.michat.utils.JsonParse;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.ToastUtil;
import com.mm.michat.chat.ChatIntentManager;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.List;

import butterknife.BindView;
import unnamed.ChatCloseEvent;
import unnamed.ChatMessageFactory;
import unnamed.ChatService;
import unnamed.DeepLinkHandler;
import unnamed.MediaChatMessage;
import unnamed.MessageCache;
import unnamed.SoundPlayer;
import unnamed.TextMessage;

/**
 * The chat with one user ("personal_info"): its history from the IM conversation, new messages
 * as they come, and the input bar to send text, voice, images and gifts or to start a call.
 */
public class MiChatActivity extends MichatBaseActivity implements QqEmoticonsKeyBoard.KeyBoardListener {

    /** Seconds a call may last when the server's pre-call check names no limit. */
    public static final int MAX_CALL_TIME = 3600;
    /** Code of the message that ended the last call (1000). */
    public static int callEndCode = 0;

    /**
     * Request code that matches the image picker result in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 1;
    /** The gift list and the gifts sent from a chat go under this mode. */
    private static final String GIFT_MODE = "message";
    /** A finger moved this far up while talking cancels the voice message. */
    private static final int CANCEL_DISTANCE = 100;

    /**
     * Set in initView and cleared in onDestroy only by the same activity, so a closing older
     * screen does not clear a newer one.
     */
    private static MiChatActivity instance;

    @BindView(R.id.msg_listview)
    public MessageListView msg_listview;
    @BindView(R.id.ek_bar)
    public QqEmoticonsKeyBoard ekBar;
    @BindView(R.id.ll_loading_more)
    public LinearLayout ll_loading_more;
    @BindView(R.id.voiceSendingView)
    public VoiceSendingView voiceSendingView;

    private OtherUserInfoReqParam otherUser;
    private ChatService chatService;
    private final MsgListAdapter<ChatMessage> adapter = new MsgListAdapter<>();
    private TIMMessage oldestMessage;
    private boolean loading;
    private boolean noMoreHistory;

    private MediaRecorder recorder;
    private File voiceFile;
    private long recordStart;
    private SoundPlayer soundPlayer;
    private SendGiftsViewPager giftsPanel;

    /** The open chat screen, or a detached one whose startCall works from any screen. */
    public static MiChatActivity getInstance() {
        // A detached activity returned here has no views and no peer, so callers should use only
        // startCall on it, which relies on the context passed in.
        return instance != null ? instance : new MiChatActivity();
    }

    private final TIMMessageListener messageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            for (TIMMessage msg : list) {
                // Only messages from this peer's conversation are shown. Factory results of null,
                // for types it cannot build, are skipped.
                if (msg.getConversation() != null && otherUser.userid.equals(msg.getConversation().getPeer())) {
                    ChatMessage chatMessage = ChatMessageFactory.create(msg, 0L);
                    if (chatMessage != null) {
                        adapter.addToEnd(chatMessage);
                        msg_listview.scrollToBottom();
                    }
                }
            }
            // Marks the conversation read after every batch, even one with no matching message.
            chatService.markConversationRead();
            // Returning false passes the messages on to any other IM listeners as well.
            return false;
        }
    };

    /** Messages sent to this peer from elsewhere (the gift flow) join the list. */
    private final MessageCache.Listener sentListener = new MessageCache.Listener() {
        @Override
        public void onCached(final TIMMessage msg) {
            // The cache may call from another thread, and the adapter must only change on the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (msg.getConversation() == null || !otherUser.userid.equals(msg.getConversation().getPeer())) {
                        return;
                    }
                    // Compares by reference: a message already shown with the same TIMMessage
                    // object is not added twice.
                    for (ChatMessage shown : adapter.getMessages()) {
                        if (shown.getTimMessage() == msg) {
                            return;
                        }
                    }
                    ChatMessage chatMessage = ChatMessageFactory.create(msg, 0L);
                    if (chatMessage != null) {
                        adapter.addToEnd(chatMessage);
                        msg_listview.scrollToBottom();
                    }
                }
            });
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_michat;
    }

    @Override
    protected void getIntentData() {
        // Accepts either a full user parameter object or a bare userid. With neither, otherUser
        // stays null and initView finishes the screen.
        Object info = getIntent().getSerializableExtra("personal_info");
        if (info instanceof OtherUserInfoReqParam) {
            otherUser = (OtherUserInfoReqParam) info;
        } else if (getIntent().getStringExtra("userid") != null) {
            otherUser = new OtherUserInfoReqParam();
            otherUser.userid = getIntent().getStringExtra("userid");
        }
    }

    @Override
    protected void initView() {
        if (otherUser == null || StringUtil.isEmpty(otherUser.userid)) {
            finish();
            return;
        }
        // Set only after the peer check, so a screen that finishes at once never becomes the
        // instance.
        instance = this;
        msg_listview.setAdapter(adapter);
        adapter.setOnMsgClickListener(new MsgListAdapter.OnMsgClickListener<ChatMessage>() {
            @Override
            public void onMessageClick(ChatMessage message) {
                if (message instanceof MediaChatMessage) {
                    playMedia((MediaChatMessage) message);
                }
            }
        });
        adapter.setMsgResendListener(new MsgListAdapter.OnMsgResendListener<ChatMessage>() {
            @Override
            public void onMessageResend(ChatMessage message) {
                send(message);
            }
        });
        msg_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Idle with no room to scroll up means the top of the list is in view, so the next
                // older page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    loadHistory();
                }
            }
        });
        ekBar.setKeyBoardListener(this);
        ekBar.btnTalk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTalkTouch(event);
            }
        });
        String message = getIntent().getStringExtra("message");
        if (message != null) {
            ekBar.etChat.setText(message);
        }
    }

    @Override
    protected void initData() {
        if (otherUser == null || StringUtil.isEmpty(otherUser.userid)) {
            return;
        }
        // chatService must exist before the listeners are added, because both listeners and
        // loadHistory call it.
        MiChatApplication.currentChatPeer = otherUser.userid;
        chatService = new ChatService(otherUser.userid, TIMConversationType.C2C);
        TIMManager.getInstance().addMessageListener(messageListener);
        MessageCache.getInstance().setListener(sentListener);
        EventBus.getDefault().register(this);
        loadHistory();
    }

    /** Loads the page of messages older than those shown. */
    private void loadHistory() {
        // loading blocks overlapping requests from repeated scroll events. noMoreHistory stops
        // requests once a short page has been seen.
        if (loading || noMoreHistory) {
            return;
        }
        loading = true;
        ll_loading_more.setVisibility(View.VISIBLE);
        chatService.loadHistoryMessages(oldestMessage, new ReqCallback<List<ChatMessage>>() {
            @Override
            public void onSuccess(List<ChatMessage> list) {
                loading = false;
                ll_loading_more.setVisibility(View.GONE);
                // A page smaller than the page size is treated as the last one. For example, with
                // a page size of 20, a page of 12 ends the paging.
                noMoreHistory = list.size() < ChatService.MESSAGE_PAGE_SIZE;
                if (!list.isEmpty()) {
                    boolean first = oldestMessage == null;
                    // The last element of the page becomes the anchor for the next older request.
                    oldestMessage = list.get(list.size() - 1).getTimMessage();
                    adapter.addToStart(list);
                    // Only the first page scrolls to the bottom; later pages keep the reader's
                    // position while older rows are inserted above.
                    if (first) {
                        msg_listview.scrollToBottom();
                    }
                }
                chatService.markConversationRead();
            }

            @Override
            public void onFail(int errcode, String reason) {
                // Clearing loading without setting noMoreHistory lets the next scroll to the top
                // try again.
                loading = false;
                ll_loading_more.setVisibility(View.GONE);
            }
        });
    }

    private void send(final ChatMessage message) {
        // A resent message already has its row, so it is not added a second time.
        if (!adapter.getMessages().contains(message)) {
            adapter.addToEnd(message);
        }
        msg_listview.scrollToBottom();
        chatService.sendMessage(message, new ReqCallback<ChatMessage>() {
            @Override
            public void onSuccess(ChatMessage data) {
                adapter.updateMessage(message);
            }

            @Override
            public void onFail(int errcode, String reason) {
                adapter.updateMessage(message);
                ToastUtil.showShortToastCenter(reason);
            }
        });
        // Refreshes the row right after handing the message to the service so its sending state
        // shows before either callback fires.
        adapter.updateMessage(message);
    }

    @Override
    public void onSendText(String text) {
        // Whitespace-only input is rejected with a toast, and the input is cleared only after a
        // real send.
        if (StringUtil.isEmpty(text.trim())) {
            ToastUtil.showShortToastCenter("不能发送空白消息");
            return;
        }
        send(new TextMessage(text));
        ekBar.etChat.setText("");
    }

    /** Opens the gift panel under the input bar with the gifts offered in chats. */
    @Override
    public void onSendGifts() {
        // A second tap closes an open gift panel instead of fetching the list again.
        if (ekBar.lyKvml.isShown(QqEmoticonsKeyBoard.FUNC_GIFTS)) {
            ekBar.lyKvml.toggleFuncView(QqEmoticonsKeyBoard.FUNC_GIFTS);
            return;
        }
        new GiftsService().getGiftsList("0", GIFT_MODE, otherUser.userid, new ReqCallback<GiftsListsInfo>() {
            @Override
            public void onSuccess(GiftsListsInfo info) {
                // The reply may arrive after the screen is closing, and adding views then is
                // skipped.
                if (isFinishing()) {
                    return;
                }
                // The panel is created and registered once and then reused, with only its data
                // replaced on each open.
                if (giftsPanel == null) {
                    giftsPanel = new SendGiftsViewPager(MiChatActivity.this, getSupportFragmentManager());
                    ekBar.lyKvml.addFuncView(QqEmoticonsKeyBoard.FUNC_GIFTS, giftsPanel);
                    // Two rows of gifts and the dots, so the message list stays in view.
                    giftsPanel.getLayoutParams().height = DimenUtil.dp2px(MiChatActivity.this, 210);
                }
                giftsPanel.setGiftsData(info, otherUser.userid, GIFT_MODE);
                ekBar.lyKvml.toggleFuncView(QqEmoticonsKeyBoard.FUNC_GIFTS);
            }

            @Override
            public void onFail(int errno, String msg) {
                ToastUtil.showShortToastCenter(msg);
            }
        });
    }

    @Override
    public void onPickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked content Uri is passed on as a string, not as a file path.
            send(new MediaChatMessage(data.getData().toString()));
        }
    }

    @Override
    public void onCall(int callType) {
        startCall(this, callType, otherUser.userid, "message");
    }

    /**
     * Asks the server whether this call may start and how long it may last, then opens the call
     * screen. callType 1000 is video, 1001 voice; mode names where the call comes from.
     */
    public void startCall(final Context context, final int callType, final String userid, String mode) {
        // The fourth argument tells the server whether the call is video: "Y" for callType 1000,
        // "N" otherwise.
        new UserService().getBeforCallCheck(UserSession.getUserid(), userid, mode, callType == 1000 ? "Y" : "N", new ReqCallback<String>() {
            @Override
            public void onSuccess(String check) {
                CallCheck callCheck = JsonParse.jsonParseCallCheck(check);
                // An unparseable check falls back to MAX_CALL_TIME, 3600 s.
                int maxCallTime = callCheck != null ? callCheck.getMaxCallTime() : MAX_CALL_TIME;
                // Passes the peer's cached profile JSON to the call screen, or an empty string
                // when no profile is cached.
                String json = OtherUserInfoDB.queryOtherUserInfo(userid) != null ? OtherUserInfoDB.queryOtherUserInfo(userid).json : "";
                if (callType == 1000) {
                    CallIntentManager.makeCallVideo(context, userid, json, maxCallTime);
                } else {
                    CallIntentManager.makeCallAudio(context, userid, json, maxCallTime);
                }
            }

            @Override
            public void onFail(int errno, String message) {
                // The failure message is itself parsed as a CallCheck. If it names a button, its
                // link is opened instead of showing a toast; otherwise the toast shows its
                // content, or the raw message when it does not parse.
                CallCheck callCheck = JsonParse.jsonParseCallCheck(message);
                if (callCheck != null && callCheck.getbuttonname() != null) {
                    DeepLinkHandler.handleUrl(callCheck.getGotourle(), context);
                } else {
                    ToastUtil.showShortToastCenter(callCheck != null ? callCheck.getContent() : message);
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onTalkTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                // Y is relative to the talk button, so a finger more than 100 px above its top,
                // e.g. y = -150, switches to cancel mode.
                voiceSendingView.setCancelMode(event.getY() < -CANCEL_DISTANCE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, or lifting the finger above the threshold, discards the
                // recording.
                stopRecord(event.getAction() == MotionEvent.ACTION_CANCEL || event.getY() < -CANCEL_DISTANCE);
                break;
        }
        // Returning true keeps the button receiving MOVE and UP events for this gesture.
        return true;
    }

    private void startRecord() {
        // Each recording gets a new AMR-NB file in the cache directory, named by the current time.
        voiceFile = new File(getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Leaving recorder null makes the following stopRecord return at once, so nothing is
            // sent.
            recorder = null;
            ToastUtil.showShortToastCenter("无法录音");
            return;
        }
        recordStart = SystemClock.elapsedRealtime();
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.setCancelMode(false);
        voiceSendingView.chronometer.setBase(recordStart);
        voiceSendingView.chronometer.start();
        voiceSendingView.startAnimation();
    }

    private void stopRecord(boolean cancel) {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (Exception e) {
            // stop() fails when no audio was captured, so that case is handled as a cancel and the
            // file is deleted.
            cancel = true;
        }
        recorder.release();
        recorder = null;
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        // Whole seconds by integer division. A recording of 800 ms gives 0 and is rejected as too
        // short; 2600 ms is sent as 2 s.
        long seconds = (SystemClock.elapsedRealtime() - recordStart) / 1000;
        if (cancel || seconds < 1) {
            voiceFile.delete();
            // Only too-short recordings show a toast; a deliberate cancel is silent.
            if (!cancel) {
                ToastUtil.showShortToastCenter("说话时间太短");
            }
            return;
        }
        send(new MediaChatMessage(voiceFile.getAbsolutePath(), seconds));
    }

    /** A voice row plays its file, a video row opens the player. */
    private void playMedia(MediaChatMessage message) {
        // Picks the action by the suffix of the message type's enum name, so any type ending in
        // _VIDEO or _SOUND is handled.
        String type = message.getMessageType().name();
        if (type.endsWith("_VIDEO")) {
            ChatIntentManager.navToPlayVideoActivity(this, message.getPath());
        } else if (type.endsWith("_SOUND")) {
            try {
                if (soundPlayer == null) {
                    // The player is created on first use and released in onDestroy.
                    soundPlayer = new SoundPlayer(this);
                }
                soundPlayer.play(Uri.fromFile(new File(message.getPath())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ChatCloseEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
            MiChatApplication.currentChatPeer = "";
            MessageCache.getInstance().setListener(null);
        }
        // chatService is set only when initData registered the listeners, so it marks whether
        // there is anything to unregister.
        if (chatService != null) {
            TIMManager.getInstance().removeMessageListener(messageListener);
            EventBus.getDefault().unregister(this);
        }
        if (recorder != null) {
            recorder.release();
        }
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        super.onDestroy();
    }
}
