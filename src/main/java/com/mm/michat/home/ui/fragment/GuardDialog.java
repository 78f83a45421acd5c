/*
 * Shows one guard's details from a GuardDetailInfo: the head photo with a default placeholder, a
 * relation badge image, the nickname and a close icon. Views are found by id in onCreateView, and
 * nothing is sent back to the caller.
 */
package com.mm.michat.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.home.entity.GuardDetailInfo;

/**
 * Shows who guards a user: the guard's picture, name and relation badge.
 */
public class GuardDialog extends DialogFragment {
    private GuardDetailInfo info;
    private String userid;
    private String mode;

    public GuardDialog() {
    }

    /**
     * info must be non-null, since onCreateView reads it directly and an instance made with the
     * empty constructor, as on recreation, has none.
     */
    public GuardDialog(GuardDetailInfo info, String userid, String mode) {
        this.info = info;
        this.userid = userid;
        this.mode = mode;
    }

    public void show(FragmentManager fm) {
        show(fm, "GuardDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_guard, container, false);
        // The default head shows until the photo loads.
        Glide.with(this).load(info.headpho).placeholder(R.drawable.head_default).into((ImageView) view.findViewById(R.id.iv_headpho));
        // relation is loaded as an image source, not shown as text.
        Glide.with(this).load(info.relation).into((ImageView) view.findViewById(R.id.iv_guardrelation));
        ((TextView) view.findViewById(R.id.tv_nickname)).setText(info.nickname);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
