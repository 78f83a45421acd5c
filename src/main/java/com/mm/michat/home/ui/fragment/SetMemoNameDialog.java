/*
 * Edits the memo name shown for userid, with that user's nickname and head photo at the top.
 * onViewClicked handles four buttons: the clean icon empties the box locally, cancel closes, the
 * clear button saves an empty name, and commit saves the trimmed text if it is non-empty. save
 * calls FriendshipService.setMemoName. On success it posts the resulting name as a NicknameEvent
 * and closes, and on failure it toasts and stays open.
 */
package com.mm.michat.home.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.chat.service.FriendshipService;
import com.mm.michat.common.base.BaseHttpService;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.home.event.NicknameEvent;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets or clears the memo name the session's user sees for another user; the new name is posted
 * as a NicknameEvent.
 */
public class SetMemoNameDialog extends DialogFragment {
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.et_memoname)
    public EditText etMemoname;
    @BindView(R.id.iv_clean)
    public ImageView ivClean;
    @BindView(R.id.rb_cancle)
    public RoundButton rbCancle;
    @BindView(R.id.rb_clean)
    public RoundButton rbClean;
    @BindView(R.id.rb_commit)
    public RoundButton rbCommit;
    @BindView(R.id.ll_setmemoname)
    public LinearLayout llSetmemoname;
    @BindView(R.id.iv_headpho)
    public CircleImageView ivHeadpho;

    private String userid;
    private String headpho;
    private String nickname;
    private Activity activity;
    private Unbinder unbinder;

    public SetMemoNameDialog() {
    }

    /**
     * activity must be non-null, because it loads the head image and shows the toasts.
     */
    public SetMemoNameDialog(String userid, String headpho, String nickname, Activity activity) {
        this.userid = userid;
        this.headpho = headpho;
        this.nickname = nickname;
        this.activity = activity;
    }

    public void show(FragmentManager fm) {
        show(fm, "SetMemoNameDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_setmemoname, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvNickname.setText(nickname);
        // Without a head photo, the layout's own image stays.
        if (!StringUtil.isEmpty(headpho)) {
            Glide.with(activity).load(headpho).placeholder(R.drawable.head_default).into(ivHeadpho);
        }
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the text box is cleared here, and nothing is saved until a button below sends
            // it.
            case R.id.iv_clean:
                etMemoname.setText("");
                break;
            case R.id.rb_cancle:
                dismiss();
                break;
            case R.id.rb_clean:
                // Sending an empty memo name asks the server to clear the memo.
                save("");
                break;
            case R.id.rb_commit:
                // Trimming makes input of only spaces count as empty, so it is refused with a
                // toast instead of being sent.
                String memoname = etMemoname.getText().toString().trim();
                if (StringUtil.isEmpty(memoname)) {
                    ToastUtil.showShortToastCenter(activity, getString(R.string.profile_memoname_empty));
                    return;
                }
                save(memoname);
                break;
        }
    }

    /**
     * memoname is either "" from the clear button or a non-empty trimmed name from commit.
     */
    private void save(final String memoname) {
        new FriendshipService().setMemoName(userid, memoname, new ReqCallback<String>() {
            // Trace: save("Ann") posts NicknameEvent("Ann"), while save("") posts the nickname
            // field read from the JSON data of the reply.
            @Override
            public void onSuccess(String data) {
                // cleared: the server answers the user's own nickname
                EventBus.getDefault().post(new NicknameEvent(StringUtil.isEmpty(memoname)
                        ? BaseHttpService.parseResponseResult(data).getJsonData().getAsJsonObject().get("nickname").getAsString() : memoname));
                // Allowing state loss lets this run if the reply lands after the host has saved
                // its state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // The dialog stays open with the typed text, so the user can retry.
                ToastUtil.showShortToastCenter(activity, errMsg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, which must not be used after this.
        unbinder.unbind();
    }
}
