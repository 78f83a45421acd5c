/*
 * Confirms and ends a friendship described by a RelieveParam. The three views are bound through
 * ButterKnife in onCreateView, and the hint is filled from the param. onViewClicked sends close to
 * dismiss and the relieve button to FriendshipService.relieveFriendly. Success posts
 * RefreshOtherUserInfoEvent(true) and closes. Failure toasts the server's message and leaves the
 * dialog open, so the user can try again or close.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.chat.service.FriendshipService;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.home.event.RefreshOtherUserInfoEvent;
import com.mm.michat.home.params.RelieveParam;
import com.mm.michat.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks before ending the friendship with a user; once ended, the open profile reloads.
 */
public class RelieveFriendlyDialog extends DialogFragment {
    @BindView(R.id.tv_relieve)
    public TextView tvRelieve;
    @BindView(R.id.rb_relieve)
    public RoundButton rbRelieve;
    @BindView(R.id.iv_close)
    public ImageView ivClose;

    private RelieveParam param;
    private Unbinder unbinder;

    public RelieveFriendlyDialog() {
    }

    /**
     * param must be non-null, since both onCreateView and the relieve request read it directly.
     */
    public RelieveFriendlyDialog(RelieveParam param) {
        this.param = param;
    }

    public void show(FragmentManager fm) {
        show(fm, "RelieveFriendlyDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_relievefriendly, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The format arguments go in this order: nickname, friendtitle, goldcoin.
        tvRelieve.setText(getString(R.string.profile_relieve_hint, param.nickname, param.friendtitle, param.goldcoin));
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rb_relieve:
                new FriendshipService().relieveFriendly(param.userid, new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        EventBus.getDefault().post(new RefreshOtherUserInfoEvent(true));
                        // Allowing state loss lets the dismiss run if the reply lands after the
                        // host has saved its state.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onFail(int errno, String msg) {
                        // The dialog stays open after a failure, so relieve can be tapped again.
                        ToastUtil.showShortToastCenter(msg);
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which must not be used after this.
        unbinder.unbind();
    }
}
