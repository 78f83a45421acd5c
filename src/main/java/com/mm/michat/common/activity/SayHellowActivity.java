/*
 * Shows the target's nickname and avatar and wires the buttons from initView, using the id,
 * nickname and URL read from the intent in getIntentData. Each common-greeting button copies its
 * own label into the text field. Send trims the text, refuses empty input, disables itself and
 * calls sendHello, which builds a C2C ChatService for the user and sends a TextMessage. Failure
 * re-enables the button and shows the returned description; success shows a toast and closes the
 * screen.
 */
package com.mm.michat.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.ToastUtil;
import com.tencent.TIMConversationType;

import butterknife.BindView;
import unnamed.ChatService;
import unnamed.TextMessage;

/**
 * Says hello to one user: a greeting typed or picked from the common ones, sent as a text
 * message.
 */
public class SayHellowActivity extends MichatBaseActivity {

    /**
     * These are the intent extra keys. A missing USER_ID leaves userid null, and it reaches
     * ChatService unchecked.
     */
    public static final String USER_ID = "userid";
    public static final String NICKNAME = "nickname";
    public static final String HEADPHO_URL = "headpho";

    @BindView(R.id.et_sayhellow)
    public EditText etSayhellow;
    @BindView(R.id.rb_sendmessage)
    public RoundButton rbSendmessage;
    @BindView(R.id.rb_oftenone)
    public RoundButton rbOftenone;
    @BindView(R.id.rb_oftentwo)
    public RoundButton rbOftentwo;
    @BindView(R.id.rb_oftenthree)
    public RoundButton rbOftenthree;
    @BindView(R.id.iv_headpho)
    public CircleImageView ivHeadpho;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.rb_send_card)
    public RoundButton rbSendCard;

    private String userid;
    private String nickname;
    private String headpho;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sayhellow;
    }

    @Override
    protected void getIntentData() {
        // Any of these extras may be absent. A null nickname shows as empty text, and a null
        // headpho skips avatar loading.
        userid = getIntent().getStringExtra(USER_ID);
        nickname = getIntent().getStringExtra(NICKNAME);
        headpho = getIntent().getStringExtra(HEADPHO_URL);
    }

    @Override
    protected void initView() {
        tvNickname.setText(nickname);
        // Without a URL the view keeps its layout image. With one, head_default shows until Glide
        // finishes loading.
        if (!StringUtil.isEmpty(headpho)) {
            Glide.with(this).load(headpho).placeholder(R.drawable.head_default).into(ivHeadpho);
        }
        View.OnClickListener often = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves all three buttons because it reads the greeting from
                // whichever view was tapped, which must be a TextView subtype.
                etSayhellow.setText(((TextView) v).getText());
            }
        };
        rbOftenone.setOnClickListener(often);
        rbOftentwo.setOnClickListener(often);
        rbOftenthree.setOnClickListener(often);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rbSendmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty.
                String text = etSayhellow.getText().toString().trim();
                if (text.isEmpty()) {
                    ToastUtil.showShortToastCenter(SayHellowActivity.this, getString(R.string.profile_sayhello_empty));
                    return;
                }
                // The button stays disabled until the callback so a double tap cannot send twice.
                // Only onFail turns it back on, because success closes the screen.
                rbSendmessage.setEnabled(false);
                sendHello(userid, new TextMessage(text), new ReqCallback<ChatMessage>() {
                    @Override
                    public void onFail(int code, String desc) {
                        rbSendmessage.setEnabled(true);
                        ToastUtil.showShortToastCenter(SayHellowActivity.this, desc);
                    }

                    @Override
                    public void onSuccess(ChatMessage message) {
                        ToastUtil.showShortToastCenter(SayHellowActivity.this, getString(R.string.profile_sayhello_sent));
                        finish();
                    }
                });
            }
        });
    }

    /** Sends a greeting to userid as a one-to-one IM message, through the chat's sender. */
    public static void sendHello(String userid, ChatMessage message, ReqCallback<ChatMessage> callback) {
        // Each call creates a new one-to-one ChatService and passes the callback straight through,
        // so the callback runs wherever ChatService invokes it.
        new ChatService(userid, TIMConversationType.C2C).sendMessage(message, callback);
    }
}
