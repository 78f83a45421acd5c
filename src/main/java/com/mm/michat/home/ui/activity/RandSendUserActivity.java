/*
 * Shows the randomly picked users stored under RANDSENDUSERLIST in a three-column grid and sends
 * one editable greeting to all of them. getIntentData loads the bean, and initView fills the grid
 * and pre-fills the greeting. send fires one sendHello per user, and done counts the replies down
 * through pending, closing the screen after the last one.
 */
package com.mm.michat.home.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.common.activity.SayHellowActivity;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.home.entity.RandSendUserBean;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.ToastUtil;

import butterknife.BindView;
import unnamed.TextMessage;

/**
 * Greets a batch of users picked at random: shows them and sends the one greeting to each.
 */
public class RandSendUserActivity extends MichatBaseActivity {

    public static final String RANDSENDUSERLIST = "randsenduserlist";

    @BindView(R.id.easyrectclerview)
    public EasyRecyclerView easyrectclerview;
    @BindView(R.id.et_sayhellow)
    public EditText etSayhellow;
    @BindView(R.id.rb_sendmessage)
    public RoundButton rbSendmessage;
    @BindView(R.id.ll_saydialog)
    public RelativeLayout llSaydialog;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_bgrandsend)
    public ImageView ivBgrandsend;

    private RandSendUserBean bean;
    /**
     * Number of replies still outstanding for the batch in flight; send sets it and done counts it
     * down.
     */
    private int pending;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_randsenduser;
    }

    @Override
    protected void getIntentData() {
        bean = getIntent().getParcelableExtra(RANDSENDUSERLIST);
        // A missing extra gives a default bean instead of null.
        if (bean == null) {
            bean = new RandSendUserBean();
        }
    }

    @Override
    protected void initView() {
        RecyclerArrayAdapter<RandSendUserBean.RandSendUser> adapter = new RecyclerArrayAdapter<RandSendUserBean.RandSendUser>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new UserHolder(parent);
            }
        };
        easyrectclerview.setLayoutManager(new GridLayoutManager(this, 3));
        easyrectclerview.setAdapter(adapter);
        adapter.addAll(bean.data);

        String hello = bean.willmsg;
        // willmsg is used unless StringUtil finds it empty. In that case the first stock greeting
        // takes its place, and if that list is empty too, the box keeps willmsg.
        if (StringUtil.isEmpty(hello) && !bean.ofter_hello_msg.isEmpty()) {
            hello = bean.ofter_hello_msg.get(0);
        }
        etSayhellow.setText(hello);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rbSendmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        String text = etSayhellow.getText().toString().trim();
        // Text of only whitespace trims to empty and sends nothing; so does an empty user list.
        if (text.isEmpty() || bean.data.isEmpty()) {
            return;
        }
        // Disabled so a second tap cannot start another batch and reset pending while replies are
        // still arriving. It is never re-enabled, since the screen closes after the last reply.
        rbSendmessage.setEnabled(false);
        pending = bean.data.size();
        for (RandSendUserBean.RandSendUser user : bean.data) {
            SayHellowActivity.sendHello(user.userid, new TextMessage(text), new ReqCallback<ChatMessage>() {
                @Override
                public void onFail(int code, String desc) {
                    done(desc);
                }

                @Override
                public void onSuccess(ChatMessage message) {
                    done(null);
                }
            });
        }
    }

    /**
     * A failure toasts its message but still counts down. With three users of whom one fails,
     * there is one error toast, and the third reply, whichever it is, brings pending to 0, shows
     * the success toast and finishes.
     */
    private void done(String error) {
        if (error != null) {
            ToastUtil.showShortToastCenter(this, error);
        }
        if (--pending == 0) {
            ToastUtil.showShortToastCenter(this, "打招呼成功");
            finish();
        }
    }

    /**
     * Looks up its two views once in the constructor, so setData only fills them.
     */
    static class UserHolder extends BaseViewHolder<RandSendUserBean.RandSendUser> {
        private ImageView head;
        private TextView name;

        UserHolder(ViewGroup parent) {
            super(parent, R.layout.item_randsenduser);
            head = (ImageView) itemView.findViewById(R.id.iv_headpho);
            name = (TextView) itemView.findViewById(R.id.tv_nickname);
        }

        @Override
        public void setData(RandSendUserBean.RandSendUser user) {
            name.setText(user.nickname);
            // The default head drawable shows while the photo loads.
            Glide.with(itemView.getContext()).load(user.headpho).placeholder(R.drawable.head_default).into(head);
        }
    }
}
