package com.mm.michat.call.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.call.entity.SendCallCustomParam;

/** Top bar of the call screen: the peer's avatar and name, the call status line, a follow button. */
public class CallVideoTopView extends LinearLayout {
    public View followButton;
    private ImageView headView;
    private TextView nameView;
    private TextView statusView;

    public CallVideoTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_call_video_top, this, true);
        followButton = findViewById(R.id.btn_call_follow);
        headView = (ImageView) findViewById(R.id.iv_call_head);
        nameView = (TextView) findViewById(R.id.tv_call_nickname);
        statusView = (TextView) findViewById(R.id.tv_call_status);
    }

    public void setUserInfo(SendCallCustomParam param) {
        if (param == null) {
            return;
        }
        nameView.setText(param.nickname);
        if (param.headpho != null && param.headpho.length() > 0) {
            Glide.with(getContext()).load(param.headpho).placeholder(R.drawable.head_default).into(headView);
        }
    }

    public void setCallStatus(String status) {
        statusView.setText(status);
    }

    public void showCallingState() {
        statusView.setVisibility(VISIBLE);
    }

    public void showInvitedState() {
        statusView.setVisibility(VISIBLE);
    }

    public void showConnectedState() {
        statusView.setText("");
    }
}
