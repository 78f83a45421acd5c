/*
 * Registers a new account once a sex is picked. commit checks that a choice was made, locks the
 * button, shows progress and calls LoginActivity.register. Success is handled inside register,
 * which stores the session, opens the home screen and finishes this activity, so only a failure
 * unlocks the screen here.
 */
package com.mm.michat.login.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.common.constants.AppConstants;
import com.mm.michat.utils.ToastUtil;

import butterknife.BindView;

/**
 * Picks the sex of a new account and registers it with that sex.
 */
public class ChooseSexActivity extends MichatBaseActivity {

    @BindView(R.id.rb_man)
    public RadioButton rbMan;
    @BindView(R.id.rb_lady)
    public RadioButton rbLady;
    @BindView(R.id.rb_commit)
    public RoundButton rbCommit;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.progress)
    public ProgressBar progress;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choosesex;
    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rbCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        // With neither radio button checked, a toast asks for a choice and nothing is sent.
        if (!rbMan.isChecked() && !rbLady.isChecked()) {
            ToastUtil.showShortToastCenter(this, "请选择性别");
            return;
        }
        String sex = rbMan.isChecked() ? AppConstants.MAN : AppConstants.LADY;
        // Disabling the button keeps a second tap from starting a second registration.
        rbCommit.setEnabled(false);
        progress.setVisibility(View.VISIBLE);
        // The success callback is empty because register's own onLogin finishes this activity.
        LoginActivity.register(this, sex, new ReqCallback<String>() {
            @Override
            public void onSuccess(String userid) {
            }

            @Override
            public void onFail(int code, String msg) {
                // register has already toasted the failure, so this only restores the screen for
                // another try.
                progress.setVisibility(View.GONE);
                rbCommit.setEnabled(true);
            }
        });
    }
}
