/*
 * Lets the user report another user. initView fills a reason spinner from a string array, opens
 * the picture selector when the picture slot is tapped, and submits through FriendshipService. A
 * picked picture returns in onActivityResult, which stores it in pho and previews it. Submit sends
 * whatever pho holds at that moment, which is null if nothing was picked. Success shows a toast
 * and closes the screen; failure shows the server's message and stays open.
 */
package com.mm.michat.home.ui.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.michat.R;
import com.mm.michat.chat.service.FriendshipService;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.common.utils.PictureSelectorUtil;
import com.mm.michat.utils.ToastUtil;

import java.io.File;
import java.util.List;

/**
 * Reports a user ("userid") with a reason picked from the list, an optional note and an optional
 * picture.
 */
public class AccusationUserActivity extends MichatBaseActivity {
    @BindView(R.id.spinner_mode)
    public AppCompatSpinner spinnerMode;
    @BindView(R.id.et_memo)
    public EditText etMemo;
    @BindView(R.id.iv_accusationpho)
    public ImageView ivAccusationpho;

    /**
     * Read once from the "userid" extra and sent with the report.
     */
    private String userid;
    /**
     * The last picture picked. Each new pick replaces it, and it stays null until one is picked.
     */
    private File pho;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_accusationuser;
    }

    @Override
    protected void getIntentData() {
        userid = getIntent().getStringExtra("userid");
    }

    @Override
    protected void initView() {
        // The reasons come from profile_report_reasons in list order, which is what the submitted
        // 1-based position indexes.
        spinnerMode.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.profile_report_reasons)));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivAccusationpho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CHOOSE_REQUEST is the request code onActivityResult checks before taking the
                // result.
                PictureSelectorUtil.selectAccusationPicture(AccusationUserActivity.this, PictureConfig.CHOOSE_REQUEST);
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason goes as its 1-based position in the list.
                String type = String.valueOf(spinnerMode.getSelectedItemPosition() + 1);
                // The note is sent exactly as typed, even when empty.
                new FriendshipService().accusationUser(userid, type, etMemo.getText().toString(), pho, new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showShortToastCenter(getString(R.string.profile_report_sent));
                        // The screen closes only on success, so after a failure the user can edit
                        // and resend.
                        finish();
                    }

                    @Override
                    public void onFail(int errno, String msg) {
                        ToastUtil.showShortToastCenter(msg);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selector's list is read before the request code is checked. The checks below decide
        // whether it is used.
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        // A cancelled or empty pick, or another request, leaves the earlier picture in place.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && !media.isEmpty()) {
            // Only the first selected item is used.
            pho = new File(media.get(0).getPath());
            Glide.with(this).load(pho).into(ivAccusationpho);
        }
    }
}
