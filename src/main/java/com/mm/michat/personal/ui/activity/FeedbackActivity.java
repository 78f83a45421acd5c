/*
 * Collects feedback text and an optional contact, and keeps a live "length/200" counter under the
 * text. Both are sent through UserService.UserReturn when the commit button is tapped. commit
 * trims both fields and refuses an empty text with a toast. A successful send toasts the server
 * message, or a default when that is empty, and closes the screen. A failure keeps the screen open
 * so the text can be sent again.
 */
package com.mm.michat.personal.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.ToastUtil;

import butterknife.BindView;

/**
 * Feedback text (up to MAX_LENGTH) and an optional contact, sent with user_return
 * (link = contact, memo = text). An empty text is refused before anything is sent.
 */
public class FeedbackActivity extends MichatBaseActivity {

    /**
     * Used only to build the counter text here; for example, 37 typed characters show "37/200".
     */
    private static final int MAX_LENGTH = 200;

    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_maxLength)
    public TextView tvMaxLength;
    @BindView(R.id.et_contact)
    public EditText etContact;
    @BindView(R.id.clearNumberImageView)
    public ImageView clearNumberImageView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        tvMaxLength.setText("0/" + MAX_LENGTH);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the length after each edit, so pastes and deletions update the counter as
                // well as single keystrokes.
                tvMaxLength.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        clearNumberImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etContact.setText("");
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        String content = etContent.getText().toString().trim();
        // Checked after the trim, so a text of only spaces counts as empty and nothing is sent.
        if (StringUtil.isEmpty(content)) {
            ToastUtil.showShortToastCenter(this, "反馈内容不能为空");
            return;
        }
        // The contact is sent trimmed and may be empty; only the text is required.
        new UserService().UserReturn(etContact.getText().toString().trim(), content, new ReqCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                ToastUtil.showShortToastCenter(FeedbackActivity.this, StringUtil.isEmpty(msg) ? "提交成功" : msg);
                finish();
            }

            @Override
            public void onFail(int errno, String msg) {
                ToastUtil.showShortToastCenter(FeedbackActivity.this, msg);
            }
        });
    }
}
