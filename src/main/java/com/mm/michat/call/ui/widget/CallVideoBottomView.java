/*
 * Holds three bars and shows exactly one of them at a time through show; the activity picks one
 * with showCallingState, showInvitedState or showConnectedState. Every button of the three bars
 * goes to onClick, which maps it to an OperationType for the OperationListener and then redraws
 * the speaker, mute and camera icons from the CallControl. Clicks do nothing until
 * setOnControlListener is called, and without setCallControl the icons never change.
 */
package com.mm.michat.call.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mm.michat.R;
import com.mm.michat.call.entity.OperationType;

import unnamed.CallControl;
import unnamed.OperationListener;

/**
 * Bottom bar of the call screen. Ringing out shows the secondary bar (speaker, hang up); an
 * invitation shows accept, reject and quick reply; a connected call shows controlLayout. Each
 * button is handed to the listener, then the icons follow the CallControl's state.
 */
public class CallVideoBottomView extends LinearLayout implements View.OnClickListener {
    /**
     * Speaker icon of the connected bar; refreshIcons keeps its twin on the secondary bar in step
     * with it.
     */
    public ImageView speakerIcon;
    public ImageView muteIcon;
    public ImageView cameraIcon;
    public View controlLayout;
    public SecondaryBar secondaryBar;
    private View invitedLayout;
    private CallControl callControl;
    private OperationListener listener;

    /** The bar shown while ringing out. */
    public class SecondaryBar {
        public ImageView speakerIcon;
        View layout;
        CallControl callControl;

        public void setCallControl(CallControl callControl) {
            this.callControl = callControl;
        }
    }

    public CallVideoBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_call_video_bottom, this, true);
        speakerIcon = (ImageView) findViewById(R.id.iv_call_speaker);
        muteIcon = (ImageView) findViewById(R.id.iv_call_mute);
        cameraIcon = (ImageView) findViewById(R.id.iv_call_camera);
        controlLayout = findViewById(R.id.ll_call_control);
        invitedLayout = findViewById(R.id.ll_call_invited);
        // The secondary bar is a plain holder over views of this same inflated layout, not a view
        // of its own.
        secondaryBar = new SecondaryBar();
        secondaryBar.layout = findViewById(R.id.ll_call_secondary);
        secondaryBar.speakerIcon = (ImageView) findViewById(R.id.iv_call_secondary_speaker);
        // One click handler serves these twelve buttons; a new button needs its id here and a
        // branch in onClick. Each id must exist in view_call_video_bottom, or findViewById returns
        // null and construction fails with a NullPointerException.
        int[] ids = {R.id.iv_call_speaker, R.id.iv_call_mute, R.id.iv_call_camera, R.id.btn_call_beauty, R.id.btn_call_gift,
                R.id.btn_call_packup, R.id.btn_call_hangup, R.id.iv_call_secondary_speaker, R.id.btn_call_secondary_hangup,
                R.id.btn_call_accept, R.id.btn_call_reject, R.id.btn_call_quickreply};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setCallControl(CallControl callControl) {
        this.callControl = callControl;
    }

    public void setOnControlListener(OperationListener listener) {
        this.listener = listener;
    }

    public void showCallingState() {
        show(secondaryBar.layout);
    }

    public void showInvitedState() {
        show(invitedLayout);
    }

    public void showConnectedState() {
        show(controlLayout);
    }

    private void show(View bar) {
        // Compares by reference, so only the bar passed becomes VISIBLE and the other two become
        // GONE. For example, show(invitedLayout) hides the secondary and control bars.
        secondaryBar.layout.setVisibility(bar == secondaryBar.layout ? VISIBLE : GONE);
        invitedLayout.setVisibility(bar == invitedLayout ? VISIBLE : GONE);
        controlLayout.setVisibility(bar == controlLayout ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        int id = v.getId();
        // Both speaker buttons report the same operation, as do both hang-up buttons, so the
        // listener can't tell which bar was used.
        if (id == R.id.iv_call_speaker || id == R.id.iv_call_secondary_speaker) {
            listener.onOperation(OperationType.LoudSpeaker);
        } else if (id == R.id.iv_call_mute) {
            listener.onOperation(OperationType.Muted);
        } else if (id == R.id.iv_call_camera) {
            listener.onOperation(OperationType.ChangeCamera);
        } else if (id == R.id.btn_call_beauty) {
            listener.onOperation(OperationType.Beauty);
        } else if (id == R.id.btn_call_gift) {
            listener.onOperation(OperationType.SendGift);
        } else if (id == R.id.btn_call_packup) {
            listener.onOperation(OperationType.Packup);
        } else if (id == R.id.btn_call_hangup || id == R.id.btn_call_secondary_hangup) {
            listener.onOperation(OperationType.Hangup);
        } else if (id == R.id.btn_call_accept) {
            listener.onOperation(OperationType.Accept);
        } else if (id == R.id.btn_call_reject) {
            listener.onOperation(OperationType.Reject);
        } else if (id == R.id.btn_call_quickreply) {
            listener.onOperation(OperationType.QuickReply);
        }
        // The listener runs first, so the icons are read from the CallControl after it has handled
        // the click, whatever the button was.
        refreshIcons();
    }

    /** micEnabled set means muted here, as CallControl.toggleMic treats it. */
    private void refreshIcons() {
        if (callControl == null) {
            return;
        }
        // A single speaker state drives both speaker icons, so the ringing bar and the connected
        // bar always agree.
        int speaker = callControl.isSpeakerOn() ? R.drawable.ya_loudspeaker_icon_s : R.drawable.ya_loudspeaker_icon_n;
        speakerIcon.setImageResource(speaker);
        secondaryBar.speakerIcon.setImageResource(speaker);
        muteIcon.setImageResource(callControl.micEnabled ? R.drawable.ya_muted_icon_s : R.drawable.ya_muted_icon_n);
        // curCameraId 1 shows the _s camera icon and any other id shows the _n one.
        cameraIcon.setImageResource(callControl.curCameraId == 1 ? R.drawable.ya_video_changecamera_s : R.drawable.ya_video_changecamera_n);
    }
}
