/*
 * Logs each message to logcat, then appends it to a file under the michat folder as one line with
 * a timestamp and the tag. Because the method is synchronized on the class, lines written from
 * different threads do not interleave in the file.
 */
package com.mm.michat.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Appends tagged lines to a log file on the SD card for reading after a call or push problem. */
public class WriteLogFileUtil {

    public static final String LOG_FILE = FileUtil.ROOT_PATH + "log/michat_log.txt";

    public static synchronized void writeFileToSD(String tag, String msg) {
        // String.valueOf turns a null message into "null" for logcat.
        Log.d(tag, String.valueOf(msg));
        // deleteOld false keeps earlier lines, so the file and its log folder are created only
        // when missing. Nothing is appended when storage is not mounted.
        if (!FileUtil.isSDCardEnable() || !FileUtil.createNewFile(new File(LOG_FILE), false)) {
            return;
        }
        FileWriter writer = null;
        try {
            // The true argument opens the file in append mode.
            writer = new FileWriter(LOG_FILE, true);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            // Each line is the time, a space, the tag, ": ", the message and a newline.
            writer.write(time + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.w(tag, "log file not written", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
