package com.mm.michat.call.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mm.michat.R;

/** Top bar of the call screen: the peer's avatar and name, the call status line, a follow button. */
public class CallVideoTopView extends CallAudioCenterView {
    public View followButton;

    public CallVideoTopView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_call_video_top, R.id.iv_call_head, R.id.tv_call_nickname, R.id.tv_call_status);
        followButton = findViewById(R.id.btn_call_follow);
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
