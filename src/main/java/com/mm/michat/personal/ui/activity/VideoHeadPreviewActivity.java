/*
 * Plays the recorded clip and shows its cover and length, with two actions. Using the clip runs
 * three requests in a chain: the video is uploaded, then the cover image, and then
 * setUserVideoHeadpho links the cover's two URLs with the video's URL. Each step starts only from
 * the previous step's success. A failure at any step goes through fail, which drops the loading
 * dialog, shows the message and leaves the screen open.
 */
package com.mm.michat.personal.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.personal.entity.UpLoadBean;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.upload.UploadFileService;
import com.mm.michat.utils.ToastUtil;

import java.io.File;
import java.util.Locale;

/**
 * Preview of a recorded video avatar (extras path, coverpath, duration in ms). "Use" uploads the
 * video and its cover and makes them the user's video avatar and picture; "re-record" goes back
 * to the recorder.
 */
public class VideoHeadPreviewActivity extends MichatBaseActivity implements View.OnClickListener {

    private String path;
    private String coverPath;
    /**
     * Milliseconds, 0 if the extra is missing; the label shows whole seconds after "00:", so 12500
     * gives 00:12.
     */
    private long duration;
    private VideoView videoView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_headvideopreview;
    }

    @Override
    protected void getIntentData() {
        path = getIntent().getStringExtra("path");
        coverPath = getIntent().getStringExtra("coverpath");
        duration = getIntent().getLongExtra("duration", 0);
    }

    @Override
    protected void initView() {
        ImageView cover = (ImageView) findViewById(R.id.iv_cover);
        if (coverPath != null) {
            cover.setImageBitmap(BitmapFactory.decodeFile(coverPath));
        }
        ((TextView) findViewById(R.id.tv_duration)).setText(String.format(Locale.CHINA, "00:%02d", duration / 1000));
        videoView = (VideoView) findViewById(R.id.video_view);
        // With no path, nothing is played.
        if (path != null) {
            videoView.setVideoPath(path);
            videoView.start();
        }
        findViewById(R.id.btn_rerecord).setOnClickListener(this);
        findViewById(R.id.btn_use).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_rerecord) {
            // Starts a new recorder and closes this preview, so previews do not stack up.
            startActivity(new Intent(this, VideoHeadRecordActivity.class));
            finish();
        } else if (v.getId() == R.id.btn_use) {
            upload();
        }
    }

    private void upload() {
        showLoading("上传中");
        // The loading dialog stays up across all three requests and is dismissed only by the final
        // success or by fail.
        new UploadFileService().uploadFile("video", new File(path), "Y", new ReqCallback<UpLoadBean>() {
            @Override
            public void onSuccess(final UpLoadBean video) {
                new UploadFileService().uploadFile("image", new File(coverPath), "Y", new ReqCallback<UpLoadBean>() {
                    @Override
                    public void onSuccess(UpLoadBean bean) {
                        // Combines the cover's url and smallurl with the video's url, which is
                        // taken from the outer callback's final parameter.
                        new UserService().setUserVideoHeadpho(bean.url, bean.smallurl, video.url, new ReqCallback<String>() {
                            @Override
                            public void onSuccess(String response) {
                                dismissLoading();
                                ToastUtil.showShortToastCenter("视频头像已上传");
                                // The screen closes only when all three requests succeed.
                                finish();
                            }

                            @Override
                            public void onFail(int error, String message) {
                                fail(message);
                            }
                        });
                    }

                    @Override
                    public void onFail(int error, String message) {
                        fail(message);
                    }
                });
            }

            @Override
            public void onFail(int error, String message) {
                fail(message);
            }
        });
    }

    /**
     * Shared by all three failure paths; the screen stays open, so Use can be tapped again.
     */
    private void fail(String message) {
        dismissLoading();
        ToastUtil.showShortToastCenter(message);
    }

    @Override
    protected void onDestroy() {
        // Stops the playback started in initView before the activity is torn down.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
