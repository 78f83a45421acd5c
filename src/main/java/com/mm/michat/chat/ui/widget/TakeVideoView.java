/*
 * Records video from the default camera while the record button is held. A press prepares a
 * MediaRecorder on the unlocked camera, then starts it along with a 10 ms Timer that advances
 * progress. Touch up or cancel, reaching MAX_DURATION ticks, and onPause all lead to
 * stopRecording, which releases the recorder and relocks the camera. The timer thread only counts
 * and posts Runnables to mainHandler, so the bars and stopRecording run on the UI thread. onPause
 * also releases the camera.
 */
package com.mm.michat.chat.ui.widget;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mm.michat.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TakeVideoView extends LinearLayout{

    private static final String TAG = "VideoInputDialog";
    private Camera mCamera;
    private MediaRecorder recorder;

    private CameraPreview preview;
    private ProgressBar rightProgress, leftProgress;

    private long time;
    private Timer timer;
    private Handler mainHandler;
    private int progress;
    /**
     * Counted in 10 ms timer ticks, so 1500 ticks is about 15 seconds.
     */
    private final int MAX_DURATION = 1500;

    private String fileName;
    private boolean recording = false;

    /**
     * Returns null instead of throwing when Camera.open fails, for example when the camera is held
     * elsewhere; prepareRecorder checks for that null.
     */
    private static Camera getCameraInstance() {
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {

        }
        return c;
    }

    public TakeVideoView(Context context) {
        super(context);
        mainHandler = new Handler(Looper.getMainLooper());
        inflateLayout(context, null);
    }

    public TakeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainHandler = new Handler(Looper.getMainLooper());
        inflateLayout(context, attrs);
    }

    public TakeVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mainHandler = new Handler(Looper.getMainLooper());
        inflateLayout(context, attrs);
    }

    private void inflateLayout(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_chatinput_takevideo, this);
        initView();
    }

    private void initView() {
        mCamera = getCameraInstance();

        preview = new CameraPreview(getContext(), mCamera);
        FrameLayout cameraPreview = (FrameLayout) findViewById(R.id.camera_preview);
        rightProgress = (ProgressBar) findViewById(R.id.progress_right);
        leftProgress = (ProgressBar) findViewById(R.id.progress_left);
        rightProgress.setMax(MAX_DURATION);
        leftProgress.setMax(MAX_DURATION);
        // Rotating the left bar by 180 degrees makes it fill in the opposite direction from the
        // right bar, though both get the same value.
        leftProgress.setRotation(180);

        ImageButton recordButton = (ImageButton) findViewById(R.id.btn_record);
        recordButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // An ACTION_DOWN that arrives while recording is ignored, so one press
                        // gives at most one recorder.
                        if (!recording) {
                            if (prepareRecorder()) {
                                // Start time for isOverMinDuration, taken just before
                                // recorder.start.
                                time = Calendar.getInstance().getTimeInMillis();
                                recorder.start();
                                recording = true;
                                progress = 0;
                                timer = new Timer();
                                // Advance the progress every 10 ms.
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        progress++;
                                        mainHandler.post(progressUpdater);
                                        if (progress == MAX_DURATION) {
                                            mainHandler.post(stopRecordTask);
                                        }
                                    }
                                }, 0, 10);
                            } else {
                                releaseRecorder();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopRecording();
                        break;
                }
                // Consuming every event keeps the button receiving the ACTION_UP that ends the
                // recording.
                return true;
            }
        });
        cameraPreview.addView(preview);
    }

    public void onPause() {
        stopRecording();
        releaseRecorder();
        releaseCamera();
    }

    private void stopRecording() {
        // The recording flag turns repeat calls into no-ops; a touch up, the timer's stop task and
        // onPause can each reach here.
        if (recording) {
            // stop recording
            recording = false;
            // Takes of 3 seconds or less skip recorder.stop and go straight to reset and release.
            if (isOverMinDuration())
                recorder.stop();  // stop the recording
            releaseRecorder();
            mCamera.lock();
            if (timer != null)
                timer.cancel();
            // Zeroing progress and posting the updater empties both bars.
            progress = 0;
            mainHandler.post(progressUpdater);
        }
    }

    // Stops the recording on the UI thread once the maximum duration is reached.
    private Runnable stopRecordTask = new Runnable() {
        @Override
        public void run() {
            stopRecording();
        }
    };

    // Updates both progress bars on the UI thread.
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            rightProgress.setProgress(progress);
            leftProgress.setProgress(progress);
        }
    };

    /**
     * Does nothing when recorder is null, so it may be called after stopRecording has already
     * released.
     */
    private void releaseRecorder() {
        if (recorder != null) {
            recorder.reset();   // clear recorder configuration
            recorder.release(); // release the recorder object
            recorder = null;
            mCamera.lock();           // lock camera for later use
            if (isOverMinDuration()) {
            }
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        }
    }

    private boolean prepareRecorder() {
        boolean success = false;
        // onPause released the camera; the next press opens it again.
        if (mCamera == null) {
            mCamera = getCameraInstance();
        }
        if (mCamera != null) {
            // setProfile needs both sources set first, and prepare must come last; MediaRecorder
            // throws IllegalStateException when its calls are out of order.
            recorder = new MediaRecorder();

            // Step 1: Unlock and set camera to MediaRecorder
            mCamera.unlock();
            recorder.setCamera(mCamera);

            // Step 2: Set sources
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            // Step 3: Set a CamcorderProfile
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));


            // Step 4: Set output file
            recorder.setOutputFile(getOutputMediaFile().toString());

            // Step 5: Set the preview output
            recorder.setPreviewDisplay(preview.getHolder().getSurface());

            try {
                // Marks the file with a 90-degree rotation hint for players; it must come before
                // prepare.
                recorder.setOrientationHint(90);
                recorder.prepare();
                success = true;
            } catch (IllegalStateException e) {
                Log.d(TAG, "IllegalStateException preparing MediaRecorder: " + e.getMessage());
                releaseRecorder();
            } catch (IOException e) {
                Log.d(TAG, "IOException preparing MediaRecorder: " + e.getMessage());
                releaseRecorder();
            }
        }
        return success;
    }

    private File getOutputMediaFile() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        fileName = dateFormat.format(new Date()) + ".mp4";
        // Files go to the app's external cache directory, named from the current time to the
        // second with an .mp4 suffix.
        return new File(getContext().getExternalCacheDir().getAbsolutePath()
                + "/" + fileName);
    }

    private boolean isOverMinDuration() {
        // True only when more than 3000 ms have passed since the time stored at the press.
        return Calendar.getInstance().getTimeInMillis() - time > 3000;
    }
}
