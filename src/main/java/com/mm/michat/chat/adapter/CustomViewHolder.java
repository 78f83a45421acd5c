/*
 * Renders a custom chat message into one reusable row, choosing what to show from the message's
 * summary string: audio, video, system notice, gift, profile card, or plain fallback text. Every
 * branch of onBind sets the visibility of each part it knows about, because the same holder is
 * rebound to different kinds of message and any part left alone keeps the previous message's
 * state. After the branch, onBind loads the avatar, updates the send-status views on the sender
 * side, and re-registers the click listeners for the current message. applyStyle applies the
 * list's sizes, bubbles and paddings for the sending or receiving side. showCardMsg and
 * setImg_card_icon fill the card layout from the JSON in the message's desc.
 */
package com.mm.michat.chat.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.bean.CustomCardJson;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.chat.entity.CustomMessage;
import com.mm.michat.chat.model.GiftMessageInfo;
import com.mm.michat.chat.ui.widget.CircleImageView;
import com.mm.michat.chat.ui.widget.MessageListViewStyle;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.utils.ChatPersonHead;
import com.mm.michat.utils.GsonUtil;
import com.mm.michat.utils.JsonParse;
import com.mm.michat.utils.TimeUtil;

/**
 * @Description: 自定义消息类型
 */

public class CustomViewHolder<MESSAGE extends ChatMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {
    String TAG = CustomViewHolder.class.getSimpleName();
    /**
     * Chosen at construction and never changed; it selects the sending or receiving bubble style,
     * whose avatar is loaded, whether send status is shown, and the gift wording.
     */
    protected boolean mIsSender;
    protected TextView mMsgTv;//消息内容
    protected TextView mDateTv;//消息日期
    protected CircleImageView mAvatarIv;//用户头像
    protected TextView mDisplayNameTv;//用户昵称
    protected ImageButton mResendIb; //重试
    protected ProgressBar mSendingPb; //发送进度条
    protected RoundButton michat_tv_system_msg;//系统消息
    protected com.mm.framework.widget.CircleImageView gift_image;//礼物图片
    protected LinearLayout gift_message_layout;//显示礼物布局
    TextView michat_tv_gift_message, gift_num;//礼物描述
    protected LinearLayout card_message_layout;//普通卡片布局

    protected ImageView img_card_icon;//消息图片
    protected TextView txt_card_title, txt_card_age, txt_card_height, txt_card_bhw, txt_card_desrc;//名字，年龄，身高，胸围，内容


    /**
     * Looks up each view once; a view id absent from the inflated layout leaves its field null,
     * which is why onBind null-checks most of these fields before touching them.
     */
    public CustomViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mMsgTv = itemView.findViewById(R.id.michat_tv_msgitem_message);
        mDateTv = itemView.findViewById(R.id.michat_tv_msgitem_date);
        mAvatarIv = itemView.findViewById(R.id.michat_iv_msgitem_avatar);
        mDisplayNameTv = itemView.findViewById(R.id.michat_tv_msgitem_display_name);
        mResendIb = itemView.findViewById(R.id.michat_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.michat_pb_msgitem_sending);
        michat_tv_system_msg = itemView.findViewById(R.id.michat_tv_system_msg);
        gift_image = itemView.findViewById(R.id.gift_image);
        gift_message_layout = itemView.findViewById(R.id.gift_message_layout);
        michat_tv_gift_message = itemView.findViewById(R.id.michat_tv_gift_message);
        gift_num = itemView.findViewById(R.id.gift_num);
        //普通卡片
        card_message_layout = itemView.findViewById(R.id.card_message_layout);
        img_card_icon = itemView.findViewById(R.id.img_card_icon);
        txt_card_title = itemView.findViewById(R.id.txt_card_title);
        txt_card_age = itemView.findViewById(R.id.txt_card_age);
        txt_card_height = itemView.findViewById(R.id.txt_card_height);
        txt_card_bhw = itemView.findViewById(R.id.txt_card_bhw);
        txt_card_desrc = itemView.findViewById(R.id.txt_card_desrc);
    }

    /**
     * The branch is chosen by an exact equals on getSummary(), so the summary must not be null;
     * any summary not matched falls through to the plain-text branch.
     */
    @Override
    public void onBind(final MESSAGE message) {
        Log.d(TAG, "消息类型：" + " = " + message.getSummary());
        //语音消息显示
        if (message.getSummary().equals(CustomMessage.SUMMARY_AUDIO)) {
            //设置图标
            Drawable d1 = MiChatApplication.getContext().getResources().getDrawable(R.drawable.chat_audio_icon);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so a fixed 40 by
            // 40 pixel box is set before it is attached.
            d1.setBounds(0, 0, 40, 40);
            mMsgTv.setVisibility(View.VISIBLE);
            mAvatarIv.setVisibility(View.VISIBLE);
            mMsgTv.setCompoundDrawablePadding(5);
            // The text shown is the "ActionParam" field read out of the JSON held in desc, not the
            // summary.
            mMsgTv.setText(JsonParse.jsonParseByField(message.getDesc(), "ActionParam"));
            mMsgTv.setCompoundDrawables(d1, null, null, null);
            if (michat_tv_system_msg != null) {
                michat_tv_system_msg.setVisibility(View.GONE);
            }
            Log.d(TAG, message.getSummary() + "  语音消息类型：" + message.getDesc());
            if (mDateTv != null) {
                // The date view is hidden unless the message is flagged to carry a time, but its
                // text is still filled from the message timestamp.
                mDateTv.setVisibility(message.getHasTime() ? View.VISIBLE : View.GONE);
                mDateTv.setText(TimeUtil.getChatTimeStr(message.getTimMessage().timestamp()));
            }
            if (mDisplayNameTv != null) {
                mDisplayNameTv.setVisibility(View.GONE);
            }
            if (gift_message_layout != null) {
                gift_message_layout.setVisibility(View.GONE);
            }
            if (card_message_layout != null) {
                card_message_layout.setVisibility(View.GONE);
            }
            //视频消息显示
        } else if (message.getSummary().equals(CustomMessage.SUMMARY_VIDEO)) {
            //设置图标
            Drawable d1 = MiChatApplication.getContext().getResources().getDrawable(R.drawable.chat_video_icon);
            d1.setBounds(0, 0, 40, 40);
            mMsgTv.setVisibility(View.VISIBLE);
            mAvatarIv.setVisibility(View.VISIBLE);
            mMsgTv.setCompoundDrawablePadding(5);
            mMsgTv.setText(JsonParse.jsonParseByField(message.getDesc(), "ActionParam"));
            mMsgTv.setCompoundDrawables(d1, null, null, null);
            if (michat_tv_system_msg != null) {
                michat_tv_system_msg.setVisibility(View.GONE);
            }
            if (card_message_layout != null) {
                card_message_layout.setVisibility(View.GONE);
            }
            if (mDateTv != null) {
                mDateTv.setVisibility(message.getHasTime() ? View.VISIBLE : View.GONE);
                mDateTv.setText(TimeUtil.getChatTimeStr(message.getTimMessage().timestamp()));
            }
            if (mDisplayNameTv != null) {
                mDisplayNameTv.setVisibility(View.GONE);
            }
            Log.d(TAG, message.getSummary() + "  视频消息类型：" + message.getDesc());
            if (gift_message_layout != null) {
                gift_message_layout.setVisibility(View.GONE);
            }
            //系统消息
        } else if (message.getSummary().equals(CustomMessage.SUMMARY_SYSTEM_MSG)) {
            if (michat_tv_system_msg != null) {
                // Multi-line is turned on so long notices wrap, and the action text is rendered
                // through Html.fromHtml so markup inside it is shown styled.
                michat_tv_system_msg.setSingleLine(false);
                michat_tv_system_msg.setVisibility(View.VISIBLE);
                michat_tv_system_msg.setText(Html.fromHtml(JsonParse.jsonParseActionText(message.getDesc())));
            }
            if (mMsgTv != null) {
                mMsgTv.setVisibility(View.GONE);
            }
            if (mDateTv != null) {
                mDateTv.setVisibility(message.getHasTime() ? View.VISIBLE : View.GONE);
                mDateTv.setText(TimeUtil.getChatTimeStr(message.getTimMessage().timestamp()));
            }
            if (mAvatarIv != null) {
                mAvatarIv.setVisibility(View.GONE);
            }
            if (mDisplayNameTv != null) {
                mDisplayNameTv.setVisibility(View.GONE);
            }
            if (gift_message_layout != null) {
                gift_message_layout.setVisibility(View.GONE);
            }
            if (card_message_layout != null) {
                card_message_layout.setVisibility(View.GONE);
            }
            Log.d(TAG, message.getSummary() + "  系统消息类型：" + message.getDesc());
            //礼物消息
        } else if (message.getSummary().equals(CustomMessage.SUMMARY_GIFT)) {
            if (michat_tv_system_msg != null) {
                michat_tv_system_msg.setVisibility(View.GONE);
            }
            if (mDisplayNameTv != null) {
                mDisplayNameTv.setVisibility(View.GONE);
            }
            if (mMsgTv != null) {
                mMsgTv.setVisibility(View.GONE);
            }
            if (card_message_layout != null) {
                card_message_layout.setVisibility(View.GONE);
            }
            if (mDateTv != null) {
                mDateTv.setVisibility(message.getHasTime() ? View.VISIBLE : View.GONE);
                mDateTv.setText(TimeUtil.getChatTimeStr(message.getTimMessage().timestamp()));
            }
            if (gift_message_layout != null) {
                gift_message_layout.setVisibility(View.VISIBLE);
            }
            //设置头像
            mAvatarIv.setVisibility(View.VISIBLE);
            //设置礼物信息
            GiftMessageInfo giftMessageInfo = JsonParse.getGiftMessageInfo(message.getDesc());
            // When the gift JSON cannot be read, the gift layout is still made visible but its
            // text, count and image are left as they were on the previous bind.
            if (giftMessageInfo != null) {
                if (mIsSender) {
                    // The wording depends on the side: a sent row reads as given and a received
                    // row as accepted; the leading spaces and the newline lay the text out in two
                    // indented lines.
                    michat_tv_gift_message.setText("    已赠送 \n    " + giftMessageInfo.getName());
                } else {
                    michat_tv_gift_message.setText("    已接收 \n    " + giftMessageInfo.getName() + "   ");
                }
                // The count is shown with an "X " prefix, e.g. a count of 3 reads "X 3".
                gift_num.setText("X " + giftMessageInfo.getCount());
                //发送礼物图片
                Glide.with(MiChatApplication.getContext())
                        .load(giftMessageInfo.getGifturl())
                        .placeholder(R.drawable.default_image)//默认显示的图片
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(gift_image);
            }
        } else if (message.getSummary().equals(CustomMessage.SUMMARY_CARD)) {
            // The card branch sets its own visibilities in showCardMsg; unlike the audio, video,
            // system and gift branches it does not hide the display name.
            showCardMsg(message);
        } else {
            // The fallback shows the raw summary as text and clears compound drawables, which an
            // earlier audio or video bind of this holder may have left on the text view.
            if (michat_tv_system_msg != null) {
                michat_tv_system_msg.setVisibility(View.GONE);
            }
            if (mMsgTv != null) {
                mMsgTv.setVisibility(View.VISIBLE);
                mMsgTv.setText(message.getSummary());
                mMsgTv.setCompoundDrawables(null, null, null, null);
            }
            if (mDateTv != null) {
                mDateTv.setVisibility(message.getHasTime() ? View.VISIBLE : View.GONE);
                mDateTv.setText(TimeUtil.getChatTimeStr(message.getTimMessage().timestamp()));
            }
            mAvatarIv.setVisibility(View.VISIBLE);
            if (gift_message_layout != null) {
                gift_message_layout.setVisibility(View.GONE);
            }
            if (card_message_layout != null) {
                card_message_layout.setVisibility(View.GONE);
            }
        }

        //显示用户头像
        if (mIsSender) {
            // A sender row always shows the logged-in user's avatar; a receiver row uses the id of
            // the message's sender.
            ChatPersonHead.getPersonHeadIcon(UserSession.getUserid(), mAvatarIv);
        } else {
            ChatPersonHead.getPersonHeadIcon(message.getFromUser().userid, mAvatarIv);
        }

        if (!mIsSender) {
            // The nickname is only written when the name view is already visible; audio, video,
            // system and gift rows hide it, so only card and fallback rows can show the name that
            // applyStyle turned on.
            if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
                mDisplayNameTv.setText(message.getFromUser().nickname);
            }
        } else {
            // Send status applies to sender rows only; no case handles other statuses, so for them
            // the progress bar and resend button keep their last visibility.
            switch (message.getMessageStatus()) {
                case Sending:
                    // A gift being sent shows neither the progress bar nor the resend button.
                    if (message.getSummary().equals(CustomMessage.SUMMARY_GIFT)) {
                        mSendingPb.setVisibility(View.GONE);
                        mResendIb.setVisibility(View.GONE);
                    } else {
                        mSendingPb.setVisibility(View.VISIBLE);
                        mResendIb.setVisibility(View.GONE);
                        Log.i("TxtViewHolder", "sending message");
                    }
                    break;
                case SendFail:
                    mSendingPb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "send message failed");
                    mResendIb.setVisibility(View.VISIBLE);
                    // The listener is set again on every bind so that a recycled holder resends
                    // the message it currently shows, not an earlier one.
                    mResendIb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listeners come from the base holder and may be unset, so each
                            // handler checks for null before calling out.
                            if (mMsgResendListener != null) {
                                mMsgResendListener.onMessageResend(message);
                            }
                        }
                    });
                    break;
                case SendSucc:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "send message succeed");
                    break;
            }
        }

        //系统消息的点击事件
        michat_tv_system_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message);
                }
            }
        });
        //单聊点击消息的事件
        mMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message);
                }
            }
        });
        //单聊长按消息事件
        mMsgTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(message);
                }
                // Returning true consumes the long press, so no click is also delivered for the
                // same touch.
                return true;
            }
        });
        //单聊头像的点击事件
        mAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAvatarClickListener != null) {
                    mAvatarClickListener.onAvatarClick(message);
                }
            }
        });
    }

    /**
     * Needs the views from the constructor; mMsgTv, michat_tv_gift_message, mSendingPb, mDateTv
     * and mAvatarIv are used here without null checks.
     */
    @Override
    public void applyStyle(MessageListViewStyle style) {
        // The bubble width cap is the window width times a fraction, truncated to int: e.g. 1080 ×
        // 0.7 = 756 pixels; the gift text gets the same cap.
        mMsgTv.setMaxWidth((int) (style.getWindowWidth() * style.getBubbleMaxWidth()));
        michat_tv_gift_message.setMaxWidth((int) (style.getWindowWidth() * style.getBubbleMaxWidth()));
        if (mIsSender) {
            mMsgTv.setBackgroundDrawable(style.getSendBubbleDrawable());
            mMsgTv.setTextSize(style.getSendBubbleTextSize());
            mMsgTv.setPadding(style.getSendBubblePaddingLeft(), style.getSendBubblePaddingTop(),
                    style.getSendBubblePaddingRight(), style.getSendBubblePaddingBottom());
            // The gift text keeps the bubble's side padding but uses a fixed 2 pixels at top and
            // bottom.
            michat_tv_gift_message.setPadding(style.getSendBubblePaddingLeft(), 2,
                    style.getSendBubblePaddingRight(), 2);
            // The progress drawables are only replaced when the style supplies one, so a null
            // keeps the layout's own drawable.
            if (style.getSendingProgressDrawable() != null) {
                mSendingPb.setProgressDrawable(style.getSendingProgressDrawable());
            }
            if (style.getSendingIndeterminateDrawable() != null) {
                mSendingPb.setIndeterminateDrawable(style.getSendingIndeterminateDrawable());
            }
        } else {
            mMsgTv.setBackgroundDrawable(style.getReceiveBubbleDrawable());
            mMsgTv.setTextSize(style.getReceiveBubbleTextSize());
            mMsgTv.setPadding(style.getReceiveBubblePaddingLeft(), style.getReceiveBubblePaddingTop(),
                    style.getReceiveBubblePaddingRight(), style.getReceiveBubblePaddingBottom());
            michat_tv_gift_message.setPadding(style.getReceiveBubblePaddingLeft(), 2,
                    style.getReceiveBubblePaddingRight(), 2);
            // The display name is only made visible on the receiving side, and only when the style
            // flag equals 1; otherwise it keeps its layout visibility.
            if (style.getShowDisplayName() == 1)
                mDisplayNameTv.setVisibility(View.VISIBLE);
        }
        mDateTv.setTextSize(style.getDateTextSize());
        mDateTv.setTextColor(style.getDateTextColor());
        // The existing layout params are changed in place and then set back, so the view takes the
        // style's avatar width and height at its next layout.
        ViewGroup.LayoutParams layoutParams = mAvatarIv.getLayoutParams();
        layoutParams.width = style.getAvatarWidth();
        layoutParams.height = style.getAvatarHeight();
        mAvatarIv.setLayoutParams(layoutParams);
    }

    /**
     * Returns the view found in the constructor, which is null if the layout has no such view.
     */
    public TextView getMsgTextView() {
        return mMsgTv;
    }

    public CircleImageView getAvatar() {
        return mAvatarIv;
    }

    //显示名片消息
    public void showCardMsg(final MESSAGE message) {
        // Shows the avatar and card layout and hides the gift layout, system notice and plain
        // text, so a reused holder does not show parts of an earlier message.
        mAvatarIv.setVisibility(View.VISIBLE);
        if (gift_message_layout != null) {
            gift_message_layout.setVisibility(View.GONE);
        }
        if (card_message_layout != null) {
            card_message_layout.setVisibility(View.VISIBLE);
        }
        if (mDateTv != null) {
            mDateTv.setVisibility(message.getHasTime() ? View.VISIBLE : View.GONE);
            mDateTv.setText(TimeUtil.getChatTimeStr(message.getTimMessage().timestamp()));
        }
        if (michat_tv_system_msg != null) {
            michat_tv_system_msg.setVisibility(View.GONE);
        }
        if (mMsgTv != null) {
            mMsgTv.setVisibility(View.GONE);
        }
        // desc is parsed as CustomCardJson with Gson; if that yields null or no customInfo, the
        // card views keep whatever an earlier bind put in them.
        CustomCardJson customCardJson = GsonUtil.parseJsonWithGson(message.getDesc(), CustomCardJson.class);
        Log.d(TAG, "卡片消息：" + customCardJson);
        if (customCardJson != null && customCardJson.customInfo != null) {
            // The card image shows head_default while loading, and the RESULT disk cache strategy
            // stores the resized image rather than the source.
            Glide.with(MiChatApplication.getContext())
                    .load(customCardJson.customInfo.getUrl())
                    .placeholder(R.drawable.head_default)//默认显示的图片
                    .priority(Priority.NORMAL)
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(img_card_icon);
            // Each text is only set when its field is non-null, so a missing field leaves the
            // earlier text in place rather than clearing it.
            if (customCardJson.customInfo.getTitle() != null) {
                txt_card_title.setText(customCardJson.customInfo.getTitle());
            }
            if (customCardJson.customInfo.getAge() != null) {
                txt_card_age.setText(customCardJson.customInfo.getAge());
            }
            if (customCardJson.customInfo.getHeight() != null) {
                txt_card_height.setText(customCardJson.customInfo.getHeight());
            }
            if (customCardJson.customInfo.getBhw() != null) {
                txt_card_bhw.setText(customCardJson.customInfo.getBhw());
            }
            if (customCardJson.customInfo.getDesrc() != null) {
                txt_card_desrc.setText(customCardJson.customInfo.getDesrc());
            }
            // Icons are picked after the texts are set; they depend on the card's sex field.
            setImg_card_icon(customCardJson);
        }
    }

    /**
     * A sex of "1" counts as male, any other non-null value as not male; when sex is null no age
     * icon is set and isMale stays false, so the non-male height and bhw icons are used.
     */
    void setImg_card_icon(CustomCardJson customCardJson) {
        boolean isMale = false;
        if (customCardJson != null && customCardJson.customInfo != null) {
            if (customCardJson.customInfo.getSex() != null) {
                //男生
                if (customCardJson.customInfo.getSex().equals("1")) {
                    isMale = true;
                } else {
                    isMale = false;
                }
                //年龄图标
                Drawable drawable = MiChatApplication.getContext().getResources().getDrawable(R.drawable.ya_home_age_icon);
                // Each icon is given 40 by 40 pixel bounds before setCompoundDrawables, which
                // draws nothing without bounds.
                drawable.setBounds(0, 0, 40, 40);
                txt_card_age.setCompoundDrawablePadding(5);
                txt_card_age.setCompoundDrawables(drawable, null, null, null);
            }

            // The male case puts male_height on the height text and the fortune icon on the bhw
            // text; the other case uses the stature and bust-size icons.
            if (isMale == true) {
                if (customCardJson.customInfo.getHeight() != null) {
                    Drawable drawable1 = MiChatApplication.getContext().getResources().getDrawable(R.drawable.male_height);
                    drawable1.setBounds(0, 0, 40, 40);
                    txt_card_height.setCompoundDrawablePadding(5);
                    txt_card_height.setCompoundDrawables(drawable1, null, null, null);
                }
                if (customCardJson.customInfo.getBhw() != null) {
                    Drawable drawable2 = MiChatApplication.getContext().getResources().getDrawable(R.drawable.ya_home_fortune_icon);
                    drawable2.setBounds(0, 0, 40, 40);
                    txt_card_bhw.setCompoundDrawablePadding(5);
                    txt_card_bhw.setCompoundDrawables(drawable2, null, null, null);
                }
            } else {
                if (customCardJson.customInfo.getHeight() != null) {
                    Drawable drawable1 = MiChatApplication.getContext().getResources().getDrawable(R.drawable.ya_home_stature_icon);
                    drawable1.setBounds(0, 0, 40, 40);
                    txt_card_height.setCompoundDrawablePadding(5);
                    txt_card_height.setCompoundDrawables(drawable1, null, null, null);
                }
                if (customCardJson.customInfo.getBhw() != null) {
                    Drawable drawable2 = MiChatApplication.getContext().getResources().getDrawable(R.drawable.ya_home_bustsize_icon);
                    drawable2.setBounds(0, 0, 40, 40);
                    txt_card_bhw.setCompoundDrawablePadding(5);
                    txt_card_bhw.setCompoundDrawables(drawable2, null, null, null);
                }
            }

        }
    }
}
