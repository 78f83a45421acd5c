/*
 * Fills in the target's nickname and avatar and lets the user put one of three preset lines into
 * the text box or clear it. It then sends either that text or a card of the session user. Both
 * kinds of message go through SayHellowActivity.sendHello for the target userid. A failure toasts
 * the returned description and keeps the dialog open; success toasts and closes it. The views are
 * bound in onCreateView and unbound in onDestroyView.
 */
package com.mm.michat.common.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.chat.CustomMsgRecordType.CustomMsgRecord;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.CustomMessage;
import com.mm.michat.common.activity.SayHellowActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.ToastUtil;

import unnamed.TextMessage;

/**
 * Greets a user with a typed or preset line, or with the session user's card, as an IM message.
 */
public class SayHellowDialog extends DialogFragment {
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
    @BindView(R.id.iv_clean)
    public ImageView ivClean;
    @BindView(R.id.rb_send_card)
    public RoundButton rbSendCard;

    private String userid;
    private String nickname;
    private String headpho;
    private Unbinder unbinder;

    public SayHellowDialog() {
    }

    /**
     * The target user's id, nickname and avatar address are kept in fields and read when the view
     * is created and when sending.
     */
    public SayHellowDialog(String userid, String nickname, String headpho) {
        this.userid = userid;
        this.nickname = nickname;
        this.headpho = headpho;
    }

    public void show(FragmentManager fm) {
        // Uses a fixed tag, so the dialog can be looked up in the manager by "SayHellowDialog".
        show(fm, "SayHellowDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sayhellow, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvNickname.setText(nickname);
        // Without an avatar address the image view keeps whatever the layout gives it; with one,
        // the default head shows until the picture arrives.
        if (!StringUtil.isEmpty(headpho)) {
            Glide.with(this).load(headpho).placeholder(R.drawable.head_default).into(ivHeadpho);
        }
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_oftenone:
            case R.id.rb_oftentwo:
            case R.id.rb_oftenthree:
                // The preset button's own label replaces anything typed; it is not sent until the
                // send button is pressed.
                etSayhellow.setText(((TextView) view).getText());
                break;
            case R.id.iv_clean:
                etSayhellow.setText("");
                break;
            case R.id.rb_sendmessage:
                String text = etSayhellow.getText().toString().trim();
                // The text is trimmed first, so input of only spaces counts as empty and shows a
                // hint instead of sending.
                if (StringUtil.isEmpty(text)) {
                    ToastUtil.showShortToastCenter(getString(R.string.profile_sayhello_empty));
                    return;
                }
                send(new TextMessage(text));
                break;
            case R.id.rb_send_card:
                // The session user's card, in the chat's card format.
                PersonalInfo me = UserSession.getPersonalInfo();
                // In the card, url is the session user's avatar and title the nickname, followed
                // by age, height and sex. The JSON string becomes the message body, with the card
                // summary.
                JsonObject card = new JsonObject();
                card.addProperty("url", UserSession.getSelfHeadpho());
                card.addProperty("title", me.nickname);
                card.addProperty("age", me.age);
                card.addProperty("height", me.height);
                card.addProperty("sex", UserSession.getUserSex());
                send(new CustomMessage(CustomMsgRecord.CUSTOM_SYSTEM_QUICK_SEND_PERSON_CARD, CustomMessage.SUMMARY_CARD, card.toString()));
                break;
        }
    }

    private void send(ChatMessage message) {
        SayHellowActivity.sendHello(userid, message, new ReqCallback<ChatMessage>() {
            @Override
            public void onFail(int code, String desc) {
                ToastUtil.showShortToastCenter(desc);
            }

            @Override
            public void onSuccess(ChatMessage sent) {
                ToastUtil.showShortToastCenter(getString(R.string.profile_sayhello_sent));
                // dismissAllowingStateLoss is used because the callback can arrive after the host
                // has saved its state.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
