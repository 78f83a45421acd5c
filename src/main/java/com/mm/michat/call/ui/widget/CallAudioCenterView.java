/*
 * Inflates a layout into itself and keeps its avatar, name and status views. setUserInfo fills the
 * first two from a SendCallCustomParam, and setCallStatus fills the third. The public constructor
 * uses the default layout, while subclasses such as CallVideoTopView pass their own layout and
 * view ids through the protected one.
 */
package com.mm.michat.call.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.call.entity.SendCallCustomParam;

/** Centre of an invitation: the caller's avatar, name and the invitation text. */
public class CallAudioCenterView extends LinearLayout {
    private ImageView headView;
    private TextView nameView;
    protected TextView statusView;

    public CallAudioCenterView(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.view_call_audio_center, R.id.iv_call_center_head, R.id.tv_call_center_nickname, R.id.tv_call_center_status);
    }

    /** For a layout of its own with the avatar, name and status views named by these ids. */
    protected CallAudioCenterView(Context context, AttributeSet attrs, int layout, int head, int name, int status) {
        super(context, attrs);
        // attachToRoot true adds the layout's views under this LinearLayout, so the findViewById
        // calls below find them here.
        LayoutInflater.from(context).inflate(layout, this, true);
        headView = (ImageView) findViewById(head);
        nameView = (TextView) findViewById(name);
        statusView = (TextView) findViewById(status);
    }

    public void setUserInfo(SendCallCustomParam param) {
        // A null param leaves the name and avatar as they were.
        if (param == null) {
            return;
        }
        nameView.setText(param.nickname);
        // A missing or empty avatar URL skips loading and keeps whatever image the view already
        // holds; otherwise head_default shows until Glide delivers the image.
        if (param.headpho != null && param.headpho.length() > 0) {
            Glide.with(getContext()).load(param.headpho).placeholder(R.drawable.head_default).into(headView);
        }
    }

    public void setCallStatus(String status) {
        statusView.setText(status);
    }
}
