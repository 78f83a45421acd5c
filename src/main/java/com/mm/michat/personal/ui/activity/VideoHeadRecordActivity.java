/*
 * Records a short video from a square camera preview in clips that can be paused, resumed, deleted
 * one at a time and committed, using the TXUGCRecord recorder. getIntentData reads duration and
 * encoding settings, onStart checks permissions and starts the preview, and taps on the record
 * button move between start, pause and resume. The recorder reports back through onRecordProgress,
 * onRecordEvent and onRecordComplete, and a successful result is passed to
 * VideoHeadPreviewActivity. mRecording, mPaused and mRecordedSeconds are shared by the click
 * handlers, lifecycle methods and callbacks. Audio focus is requested while recording and given up
 * on pause, stop and destroy.
 */
package com.mm.michat.personal.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.ugc.common.widget.BeautySettingPannel;
import com.luck.picture.lib.ugc.shortvideo.view.RecordProgressView;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import android.support.v4.app.ActivityCompat;
import com.mm.michat.utils.DimenUtil;
import com.mm.michat.utils.ToastUtil;

public class VideoHeadRecordActivity extends MichatBaseActivity implements TXRecordCommon.ITXVideoRecordListener {

    private static final String TAG = "TCVideoRecordActivity";

    private static final String DIR_NAME = "TXUGC";

    /**
     * Durations in milliseconds, taken from the intent with defaults of 10000 and 30000;
     * pauseRecording compares the minimum in whole seconds.
     */
    private int mMinDuration;
    private int mMaxDuration;
    /**
     * Whole seconds recorded so far across all clips, updated by onRecordProgress and reset to 0
     * by startRecording and stopRecording.
     */
    private int mRecordedSeconds = 0;

    /**
     * True from a successful startRecording until stopRecording or a failed onRecordComplete;
     * mPaused is set only when pauseRecording accepts the pause.
     */
    private boolean mRecording = false;
    /**
     * Stops startPreview from starting the camera twice; onStop and onDestroy clear it so the next
     * onStart starts it again.
     */
    private boolean mPreviewStarted = false;
    /**
     * The front camera is the default, so initView starts with the torch disabled.
     */
    private boolean mFrontCamera = true;
    private BeautySettingPannel.BeautyParams mBeautySettings = new BeautySettingPannel.BeautyParams();

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_torch)
    public ImageView ivTorch;
    @BindView(R.id.iv_switch_camera)
    public ImageView ivSwitchCamera;
    @BindView(R.id.record_progress_view)
    public RecordProgressView recordProgressView;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.progress_time)
    public TextView progressTime;
    @BindView(R.id.btn_delete)
    public ImageView btnDelete;
    @BindView(R.id.btn_commit)
    public ImageView btnCommit;
    @BindView(R.id.iv_beautiful)
    public ImageView ivBeautiful;
    @BindView(R.id.iv_start_record)
    public ImageView ivStartRecord;
    @BindView(R.id.video_view)
    public TXCloudVideoView videoView;
    @BindView(R.id.rl_top_controller)
    public RelativeLayout rlTopController;
    @BindView(R.id.rl_bottom_controller)
    public RelativeLayout rlBottomController;

    private boolean mPaused = false;
    /**
     * First half of the two-tap delete in deleteLastPart; resumeRecording clears it so a pending
     * selection is dropped.
     */
    private boolean isSelected = false;
    private boolean mBeautyOn = false;
    private boolean mTorchOn = false;
    private TXUGCRecord mRecord;
    private int mAspectRatio;
    /**
     * -1 means the custom encoder settings are used, and any value of 0 or more selects the simple
     * config in startPreview; the initial 1 stays only when there is no intent.
     */
    private int mRecommendQuality = 1;
    private int mRecordResolution;
    private int mBiteRate;
    private int mFps;
    private int mGop;
    private ProgressDialog mProgressDialog;
    /**
     * Time of the last accepted record tap, used by toggleRecord to ignore taps less than 200 ms
     * apart.
     */
    private long mLastClickTime;
    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusListener;
    private TXRecordCommon.TXRecordResult mRecordResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Full screen without a title bar.
     */
    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_headvideorecord;
    }

    /**
     * Reads the recording settings from the launching intent; with no intent every value keeps its
     * field default, so both durations stay 0 and mRecommendQuality stays 1.
     */
    @Override
    protected void getIntentData() {
        super.getIntentData();

        Intent intent = getIntent();
        if (intent == null) {
            TXCLog.e(TAG, "intent is null");
            return;
        }
        mMinDuration = intent.getIntExtra("record_config_min_duration", 10 * 1000);
        mMaxDuration = intent.getIntExtra("record_config_max_duration", 30 * 1000);
        mAspectRatio = intent.getIntExtra("record_config_aspect_ratio", 2);

        // A missing extra yields -1, which selects the custom branch below and later the custom
        // preview config.
        mRecommendQuality = intent.getIntExtra("record_config_recommend_quality", -1);

        // The progress view must already be bound here, because its limits are set from the
        // durations just read.
        recordProgressView.setMaxDuration(mMaxDuration);
        recordProgressView.setMinDuration(mMinDuration);

        if (mRecommendQuality != -1) {
            TXCLog.i(TAG, "mRecommendQuality = " +  mRecommendQuality);
        } else {
            // No recommended quality: read the custom encoding settings
            mRecordResolution = intent.getIntExtra("record_config_resolution", 1);
            mBiteRate = intent.getIntExtra("record_config_bite_rate", 1800);
            mFps = intent.getIntExtra("record_config_fps", 15);
            mGop = intent.getIntExtra("record_config_gop", 3);
            TXCLog.d(TAG, "mMinDuration = " + mMinDuration +
                    ", mMaxDuration = " + mMaxDuration +
                    ", mAspectRatio = " + mAspectRatio +
                    ", mRecommendQuality = " + mRecommendQuality +
                    ", mRecordResolution = " + mRecordResolution +
                    ", mBiteRate = " + mBiteRate +
                    ", mFps = " + mFps +
                    ", mGop = " + mGop);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        videoView.enableHardwareDecode(true);
        // Width and height are both the screen width, which gives a square preview.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DimenUtil.getScreenWidth(this), DimenUtil.getScreenWidth(this));

        videoView.setLayoutParams(params);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        // The torch is only offered for the back camera.
        if (mFrontCamera) {
            ivTorch.setImageResource(R.drawable.ugc_torch_disable);
            ivTorch.setEnabled(false);
        } else {
            ivTorch.setImageResource(R.drawable.selector_torch_close);
            ivTorch.setEnabled(true);
        }
    }

    @OnClick({R.id.iv_close, R.id.btn_commit, R.id.btn_delete, R.id.iv_torch, R.id.iv_switch_camera, R.id.iv_start_record, R.id.iv_beautiful})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.btn_commit:
                // The dialog cannot be cancelled and stays up until onRecordComplete dismisses it.
                mProgressDialog.show();
                stopRecording();
                break;
            case R.id.btn_delete:
                if (null != mRecord) {
                    deleteLastPart();
                }
                break;
            case R.id.iv_torch:
                toggleTorch();
                break;
            case R.id.iv_switch_camera:
                // Switching camera also resets the torch flag and icon, because the torch is
                // unavailable on the front camera.
                mFrontCamera = !mFrontCamera;
                mTorchOn = false;
                if (mFrontCamera) {
                    ivTorch.setImageResource(R.drawable.ugc_torch_disable);
                    ivTorch.setEnabled(false);
                } else {
                    ivTorch.setImageResource(R.drawable.selector_torch_close);
                    ivTorch.setEnabled(true);
                }
                if (null != mRecord) {
                    TXCLog.i(TAG, "switchCamera = " + mFrontCamera);
                    mRecord.switchCamera(mFrontCamera);
                }
                break;
            case R.id.iv_start_record:
                toggleRecord();
                break;
            case R.id.iv_beautiful:
                // The flag only flips when a recorder exists; turning beauty off sets every depth
                // and the eye scale to 0.
                if(mBeautyOn){
                    if (null != mRecord) {
                        mRecord.setBeautyDepth(0, 0, 0, 0);
                        mRecord.setEyeScaleLevel(0.0f);
                        mBeautyOn = !mBeautyOn;
                        ivBeautiful.setImageResource(R.drawable.ic_beautiful);
                    }
                }else{
                    if (null != mRecord) {
                        mRecord.setBeautyDepth(0, 9, 4, 4);
                        mRecord.setEyeScaleLevel(9.0f);
                        mBeautyOn = !mBeautyOn;
                        ivBeautiful.setImageResource(R.drawable.ic_beautifuled);
                    }
                }
                break;
        }
    }

    /**
     * Starts, pauses or resumes recording; taps within 200 ms of the last one are ignored.
     */
    private void toggleRecord() {
        long currentClickTime = System.currentTimeMillis();
        // With a last accepted tap at 1000 ms, a tap at 1150 ms is ignored and one at 1250 ms is
        // handled.
        if (currentClickTime - mLastClickTime < 200) {
            return;
        }

        if (!mRecording) {
            startRecording();
        } else {
            if (mPaused) {
                // When every clip has been deleted while paused, a fresh recording is started
                // instead of resuming an empty one.
                if (mRecord.getPartManager().getPartsPathList().size() == 0) {
                    startRecording();
                } else {
                    resumeRecording();
                }
            } else {
                pauseRecording();
            }
        }

        // Only handled taps update the timestamp, so ignored taps do not extend the 200 ms window.
        mLastClickTime = currentClickTime;
    }

    /**
     * Switches the torch on or off.
     */
    private void toggleTorch() {
        if (mTorchOn) {
            mRecord.toggleTorch(false);
            ivTorch.setImageResource(R.drawable.selector_torch_close);
        } else {
            mRecord.toggleTorch(true);
            ivTorch.setImageResource(R.drawable.selector_torch_open);
        }
        mTorchOn = !mTorchOn;
    }

    /**
     * Stops recording; the result arrives in onRecordComplete.
     */
    private void stopRecording() {
        // mRecording is cleared at once, although the merged result only arrives later in
        // onRecordComplete.
        mRecordedSeconds = 0;
        if (null != mRecord) {
            mRecord.stopRecord();
        }
        mRecording = false;
        abandonAudioFocus();
        ivStartRecord.setImageResource(R.drawable.ic_startrecord);
    }

    /**
     * Starts a new recording.
     */
    private void startRecording() {
        mRecordedSeconds = 0;
        // Usually the instance was already fetched by startPreview; it is fetched here only if
        // none exists yet.
        if (mRecord == null) {
            mRecord = TXUGCRecord.getInstance(getApplicationContext());
        }

        mRecord.setVideoRecordListener(this);

        String videoPath = generateVideoPath();
        // The cover image sits next to the video with the same name, so TXUGC_<timestamp>.mp4 gets
        // TXUGC_<timestamp>.jpg.
        String coverPath = videoPath.replace(".mp4", ".jpg");

        int startRecordResult = mRecord.startRecord(videoPath, coverPath);
        // On failure the listener is detached and the recorder stopped, and mRecording stays false
        // so the next tap tries startRecording again; the toast shows the returned code.
        if (startRecordResult != TXRecordCommon.START_RECORD_OK) {
            ToastUtil.showShortToastCenter("\u5f55\u5236\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a" + startRecordResult);
            mRecord.setVideoRecordListener(null);
            mRecord.stopRecord();
            mRecordedSeconds = 0;
            return;
        }

        mRecording = true;
        mPaused = false;

        ivStartRecord.setImageResource(R.drawable.ic_recording);
        // Beauty and camera switch stay hidden while clips exist; deleteLastPart shows them again
        // once none are left.
        ivBeautiful.setVisibility(View.INVISIBLE);
        ivSwitchCamera.setVisibility(View.INVISIBLE);
        requestAudioFocus();
    }

    /**
     * Builds a time-stamped output path in the TXUGC folder of external storage.
     */
    private String generateVideoPath() {
        long currentTimeMillis = System.currentTimeMillis();
        // Millisecond precision keeps names from two recordings started in the same second
        // distinct.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
        String timeStamp = format.format(new Date(currentTimeMillis));
        String path = Environment.getExternalStorageDirectory()
                + File.separator
                + DIR_NAME;
        File outputDir = new File(path);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        // DIR_NAME is both the folder and the file prefix, giving <external
        // storage>/TXUGC/TXUGC_<timestamp>.mp4.
        return path + File.separator + DIR_NAME + "_" + timeStamp + ".mp4";
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When a permission is still missing, the preview is not started in this pass and only the
        // request is shown.
        if (checkPermissions()) {
            startPreview();
        }
        // A recording that onStop paused below the minimum duration goes on.
        if (mRecording && !mPaused && null != mRecord) {
            mRecord.resumeRecord();
        }
    }

    /**
     * Starts the camera preview with either the recommended or the custom configuration.
     */
    private void startPreview() {
        // Repeated onStart calls do nothing until onStop or onDestroy clears the flag.
        if (!mPreviewStarted) {
            mPreviewStarted = true;
            // The simple config needs only a quality level, while the custom branch passes
            // resolution, bitrate, GOP and fps read from the intent.
            if (mRecommendQuality >= 0) {
                TXRecordCommon.TXUGCSimpleConfig simpleConfig = new TXRecordCommon.TXUGCSimpleConfig();
                simpleConfig.videoQuality = mRecommendQuality;
                simpleConfig.minDuration = mMinDuration;
                simpleConfig.maxDuration = mMaxDuration;
                simpleConfig.isFront = mFrontCamera;

                // Portrait is passed as 1 and any other orientation as 0.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    simpleConfig.mHomeOriention = 1;
                } else {
                    simpleConfig.mHomeOriention = 0;
                }
                mRecord = TXUGCRecord.getInstance(getApplicationContext());
                mRecord.startCameraSimplePreview(simpleConfig, videoView);
                mRecord.setAspectRatio(mAspectRatio);
            } else {
                TXRecordCommon.TXUGCCustomConfig customConfig = new TXRecordCommon.TXUGCCustomConfig();
                customConfig.videoResolution = mRecordResolution;
                customConfig.minDuration = mMinDuration;
                customConfig.maxDuration = mMaxDuration;
                customConfig.videoBitrate = mBiteRate;
                customConfig.videoGop = mGop;
                customConfig.videoFps = mFps;
                customConfig.isFront = mFrontCamera;

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    customConfig.mHomeOriention = 1;
                } else {
                    customConfig.mHomeOriention = 0;
                }
                mRecord = TXUGCRecord.getInstance(getApplicationContext());
                mRecord.startCameraCustomPreview(customConfig, videoView);
                mRecord.setAspectRatio(mAspectRatio);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the preview clears the flag so the next onStart starts it again.
        if (null != mRecord) {
            mRecord.stopCameraPreview();
            mPreviewStarted = false;
        }
        // Below the minimum duration pauseRecording only shows a toast and the screen stays
        // recording, so the recorder alone is paused here and onStart resumes it.
        if (mRecording && !mPaused) {
            pauseRecording();
            if (!mPaused && null != mRecord) {
                mRecord.pauseRecord();
            }
        }
    }

    /**
     * Resumes a paused recording.
     */
    private void resumeRecording() {
        mPaused = false;
        // Resuming drops a pending delete selection and hides delete and commit until the next
        // accepted pause.
        isSelected = false;
        btnDelete.setVisibility(View.INVISIBLE);
        btnCommit.setVisibility(View.INVISIBLE);
        ivStartRecord.setImageResource(R.drawable.ic_recording);
        if (null != mRecord) {
            mRecord.resumeRecord();
        }
        requestAudioFocus();
    }

    /**
     * Creates the AudioManager and focus listener on first use and keeps them, so
     * abandonAudioFocus releases the same listener.
     */
    private void requestAudioFocus() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }

        if (mAudioFocusListener == null) {
            mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    try {
                        TXCLog.i(TAG, "requestAudioFocus, onAudioFocusChange focusChange = " + focusChange);
                        // Every change other than a gain calls pauseRecording, which still refuses
                        // to pause below the minimum duration.
                        switch (focusChange) {
                            case AudioManager.AUDIOFOCUS_GAIN:
                                break;
                            case AudioManager.AUDIOFOCUS_LOSS:
                                pauseRecording();
                                break;
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                pauseRecording();
                                break;
                            default:
                                pauseRecording();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }


        try {
            // Focus is requested for the music stream as a lasting gain; any exception is only
            // printed.
            mAudioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses recording; refused until the minimum duration has been recorded.
     */
    private void pauseRecording() {
        // With the default 10000 ms minimum, a pause at 7 recorded seconds is refused with a toast
        // and recording goes on; at 10 seconds it is accepted.
        if (mRecordedSeconds < mMinDuration / 1000) {
            ToastUtil.showShortToastCenter("\u5f55\u5236\u65f6\u95f4\u4e0d\u4f4e\u4e8e" + mMinDuration / 1000);
        } else {
            ivStartRecord.setImageResource(R.drawable.ic_startrecord);
            btnCommit.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
            mPaused = true;
            if (null != mRecord) {
                mRecord.pauseRecord();
            }
            abandonAudioFocus();
        }
    }

    /**
     * Does nothing until requestAudioFocus has created the manager and the listener.
     */
    private void abandonAudioFocus() {
        try {
            if (mAudioManager != null && mAudioFocusListener != null) {
                mAudioManager.abandonAudioFocus(mAudioFocusListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the progress view, stops the music and preview, detaches this activity as listener
     * and drops the recorder reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recordProgressView != null) {
            recordProgressView.release();
        }

        if (null != mRecord) {
            mRecord.stopBGM();
            mRecord.stopCameraPreview();
            mRecord.setVideoRecordListener(null);
            mRecord = null;
            mPreviewStarted = false;
        }

        abandonAudioFocus();
    }

    @Override
    public void onRecordEvent(int event, Bundle bundle) {
        // Only the pause event is handled. It closes the current clip in the progress view.
        if (event == TXRecordCommon.EVT_ID_PAUSE) {
            TXCLog.i(TAG, "onRecordEvent event id = " + event);
            recordProgressView.clipComplete();
        }
    }

    @Override
    public void onRecordProgress(long milliSecond) {
        if (null != recordProgressView) {
            recordProgressView.setProgress((int) milliSecond);
            // Adds the part manager's duration to the reported milliseconds, e.g. 8000 + 3500 =
            // 11500, which becomes 11 seconds and shows as "00:11".
            mRecordedSeconds = (int) (mRecord.getPartManager().getDuration() + milliSecond) / 1000;
            int seconds = (int) (mRecord.getPartManager().getDuration() + milliSecond) / 1000;
            progressTime.setText(String.format(Locale.CHINA, "00:%02d", seconds));
        }
    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        mProgressDialog.dismiss();
        mRecordResult = result;
        TXCLog.i(TAG, "onRecordComplete, result retCode = " + result.retCode +
                ", descMsg = " + result.descMsg +
                ", videoPath + " + result.videoPath +
                ", coverPath = " + result.coverPath);

        // On a negative code, recording ends, the clock shows only the duration the part manager
        // still holds, and the description is shown in a toast.
        if (mRecordResult.retCode < 0) {
            mRecording = false;
            int seconds = mRecord.getPartManager().getDuration() / 1000;
            progressTime.setText(String.format(Locale.CHINA, "00:%02d", seconds));
            Toast.makeText(getApplicationContext(), "\u5f55\u5236\u5931\u8d25\uff0c\u539f\u56e0\uff1a" + mRecordResult.descMsg, Toast.LENGTH_SHORT).show();
        } else {
            // The total of all clips in milliseconds is passed to the preview screen as
            // "duration", together with the video and cover paths, and this screen then closes
            // through onBackPressed.
            long duration = mRecord.getPartManager().getDuration();

            Intent intent = new Intent(this, VideoHeadPreviewActivity.class);
            intent.putExtra("path", mRecordResult.videoPath);
            intent.putExtra("coverpath", mRecordResult.coverPath);

            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(mRecordResult.videoPath);
            retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            try {
                retr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }

            intent.putExtra("duration", duration);
            startActivity(intent);
            onBackPressed();
        }
    }

    /**
     * Requests camera and microphone permissions on Android 6.0 and later.
     */
    private boolean checkPermissions() {
        // Returns true below Android 6.0 or when both camera and microphone are already granted;
        // otherwise it asks for the missing ones with request code 100 and returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<String>();
            // CAMERA permission
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            // RECORD_AUDIO permission
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),
                        100);
                return false;
            }
        }
        return true;
    }

    /**
     * The first tap selects the last recorded part, the second tap deletes it.
     */
    private void deleteLastPart() {
        // Deleting is ignored while a clip is being recorded; it only works before recording
        // starts or while paused.
        if (mRecording && !mPaused) {
            return;
        }

        if (!isSelected) {
            isSelected = true;
            recordProgressView.selectLast();
            ToastUtil.showShortToastCenter("\u518d\u6b21\u70b9\u51fb\u5220\u9664\u4e0a\u4e00\u6b21\u5f55\u5236\u5185\u5bb9");
        } else {
            isSelected = false;
            recordProgressView.deleteLast();
            mRecord.getPartManager().deleteLastPart();
            // The clock is rebuilt from the parts left, e.g. clips of 6 s and 5 s become "00:06"
            // after the last is deleted.
            int seconds = mRecord.getPartManager().getDuration() / 1000;
            progressTime.setText(String.format(Locale.CHINA, "00:%02d", seconds));
            // With no parts left, the screen goes back to its state before recording, with delete
            // and commit hidden and beauty and camera switch shown.
            if (mRecord.getPartManager().getPartsPathList().size() <= 0) {
                btnDelete.setVisibility(View.INVISIBLE);
                btnCommit.setVisibility(View.INVISIBLE);
                ivBeautiful.setVisibility(View.VISIBLE);
                ivSwitchCamera.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Deletes all recorded parts and resets the progress display.
     */
    private void resetRecordUi() {
        mRecord.getPartManager().deleteAllParts();
        progressTime.setText("00:00");
        recordProgressView.setProgress(0);
    }

    /**
     * Closes the screen; if paused, every recorded part is deleted, otherwise the recorder is
     * paused.
     */
    @Override
    public void onBackPressed() {
        if (!mRecording) {
            finish();
        }

        if (mPaused) {
            if (mRecord != null) {
                mRecord.getPartManager().deleteAllParts();
            }
        } else {
            if (null != mRecord) {
                mRecord.pauseRecord();
            }
        }
        finish();
    }
}
