// Stand-in for the Tencent UGC SDK's TXRecordCommon: the recorder's listener, result and configs.
package com.tencent.ugc;

import android.os.Bundle;

/**
 * Gathers the recorder's listener, result record, preview configs and the start, result and event
 * codes that TXUGCRecord returns and reports.
 */
public class TXRecordCommon {
    /** onRecordEvent id sent when a part ends (pause). */
    public static final int EVT_ID_PAUSE = 1;

    public static final int START_RECORD_OK = 0;
    public static final int START_RECORD_ERR_IS_IN_RECORDING = -1;
    public static final int START_RECORD_ERR_VIDEO_PATH_IS_EMPTY = -2;

    public static final int RECORD_RESULT_OK = 0;
    public static final int RECORD_RESULT_FAILED = -1;

    public interface ITXVideoRecordListener {
        void onRecordEvent(int event, Bundle param);

        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }

    public static class TXRecordResult {
        public int retCode;
        public String descMsg;
        public String videoPath;
        public String coverPath;
    }

    public static class TXUGCSimpleConfig {
        public int videoQuality;
        public int minDuration = 5000;
        public int maxDuration = 60000;
        public boolean isFront = true;
        public int mHomeOriention = 1;
    }

    public static class TXUGCCustomConfig {
        public int videoResolution;
        public int minDuration = 5000;
        public int maxDuration = 60000;
        public int videoBitrate;
        public int videoGop;
        public int videoFps;
        public boolean isFront = true;
        public int mHomeOriention = 1;
    }
}
