// Stand-in for the Tencent UGC SDK's TXUGCRecord: no camera; it times the recorded parts, reports
// progress on the main looper and on stopRecord writes a small placeholder video and a JPEG cover.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Times recording parts without a camera. startRecord and resumeRecord open a part, and a 100 ms
 * tick on the main looper reports its progress. The tick calls stopRecord once the finished parts
 * plus the running one reach maxDuration. pauseRecord and stopRecord close the running part into a
 * cache file. stopRecord then joins the parts into the video path and posts the result to the
 * listener on the main looper.
 */
public class TXUGCRecord {
    private static final long TICK_MS = 100;
    private static TXUGCRecord instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXUGCPartsManager parts = new TXUGCPartsManager();
    private TXRecordCommon.ITXVideoRecordListener listener;
    private int maxDuration = 60000;
    private boolean recording;
    private boolean paused;
    private long partStart;
    private String videoPath;
    private String coverPath;

    private final Runnable tick = new Runnable() {
        public void run() {
            if (!recording || paused) {
                return;
            }
            long current = SystemClock.uptimeMillis() - partStart;
            if (listener != null) {
                listener.onRecordProgress(current);
            }
            if (parts.getDuration() + current >= maxDuration) {
                stopRecord();
            } else {
                main.postDelayed(this, TICK_MS);
            }
        }
    };

    private TXUGCRecord(Context context) {
        this.context = context.getApplicationContext();
    }

    /** One recorder per application. */
    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TXUGCRecord(context);
        }
        return instance;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.listener = listener;
    }

    /**
     * Only the max duration is kept here, and the view is ignored; unlike the SDK, no camera is
     * opened.
     */
    public int startCameraSimplePreview(TXRecordCommon.TXUGCSimpleConfig config, TXCloudVideoView view) {
        maxDuration = config.maxDuration;
        return 0;
    }

    public int startCameraCustomPreview(TXRecordCommon.TXUGCCustomConfig config, TXCloudVideoView view) {
        maxDuration = config.maxDuration;
        return 0;
    }

    /** Camera settings: there is no camera, so these are only accepted. */
    public void setAspectRatio(int ratio) {
    }

    public void stopCameraPreview() {
    }

    public boolean switchCamera(boolean front) {
        return true;
    }

    public void setBeautyDepth(int style, int beauty, int white, int ruddy) {
    }

    public void setEyeScaleLevel(float level) {
    }

    public boolean toggleTorch(boolean on) {
        return true;
    }

    public boolean stopBGM() {
        return true;
    }

    public TXUGCPartsManager getPartManager() {
        return parts;
    }

    public int startRecord(String videoPath, String coverPath) {
        if (recording) {
            return TXRecordCommon.START_RECORD_ERR_IS_IN_RECORDING;
        }
        if (videoPath == null || videoPath.isEmpty()) {
            return TXRecordCommon.START_RECORD_ERR_VIDEO_PATH_IS_EMPTY;
        }
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        recording = true;
        startPart();
        return TXRecordCommon.START_RECORD_OK;
    }

    public int pauseRecord() {
        if (!recording || paused) {
            return -1;
        }
        endPart();
        paused = true;
        main.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onRecordEvent(TXRecordCommon.EVT_ID_PAUSE, new Bundle());
                }
            }
        });
        return 0;
    }

    public int resumeRecord() {
        if (!recording || !paused) {
            return -1;
        }
        startPart();
        return 0;
    }

    /** Ends recording; the result comes to onRecordComplete on the main looper. */
    public int stopRecord() {
        if (!recording) {
            return -1;
        }
        if (!paused) {
            endPart();
        }
        recording = false;
        paused = false;
        final TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        try {
            if (parts.getPartsPathList().isEmpty()) {
                throw new IOException("no recorded part");
            }
            // Unlike the SDK, which encodes camera video, the video here is the part files' bytes
            // joined together, and the cover is a plain gray 64x64 JPEG.
            File video = writable(videoPath);
            OutputStream out = new FileOutputStream(video);
            for (String part : parts.getPartsPathList()) {
                InputStream in = new FileInputStream(part);
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                in.close();
            }
            out.close();
            File cover = writable(coverPath != null ? coverPath : videoPath + ".jpg");
            Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bmp.eraseColor(Color.DKGRAY);
            out = new FileOutputStream(cover);
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            result.retCode = TXRecordCommon.RECORD_RESULT_OK;
            result.descMsg = "";
            result.videoPath = video.getPath();
            result.coverPath = cover.getPath();
        } catch (IOException e) {
            result.retCode = TXRecordCommon.RECORD_RESULT_FAILED;
            result.descMsg = e.getMessage();
        }
        main.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onRecordComplete(result);
                }
            }
        });
        return 0;
    }

    private void startPart() {
        paused = false;
        partStart = SystemClock.uptimeMillis();
        main.postDelayed(tick, TICK_MS);
    }

    /** Closes the running part as a small file under the cache dir. */
    private void endPart() {
        main.removeCallbacks(tick);
        int duration = (int) (SystemClock.uptimeMillis() - partStart);
        File dir = new File(context.getCacheDir(), "TXUGCParts");
        dir.mkdirs();
        File part = new File(dir, "part_" + System.nanoTime() + ".mp4");
        try {
            OutputStream out = new FileOutputStream(part);
            out.write(("part " + duration + " ms\n").getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            return;
        }
        parts.addPart(part.getPath(), duration);
    }

    /** The given path, or a file of that name in the cache dir when its folder cannot be made. */
    private File writable(String path) {
        File f = new File(path);
        File dir = f.getParentFile();
        if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
            return f;
        }
        return new File(context.getCacheDir(), f.getName());
    }
}
