/*
 * Defines paths under a michat folder on external storage, plus helpers that create, empty, read
 * and write files there. createNewFile and deleteFilesInDir report success as a boolean instead of
 * throwing. readFileBySD and writeFileToSD keep a one-line id in UDID_FILE, and both first check
 * that storage is mounted. Writing goes through createNewFile with deleteOld true, so each write
 * starts from an empty file.
 */
package com.mm.michat.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtil {

    /**
     * Computed once when the class loads. Every path here builds on it, and the folder paths end
     * with a slash so file names can be appended.
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/michat/";
    /** The one cache folder for downloaded voice memos. */
    public static final String VOICE_PATH = ROOT_PATH + "voice/";
    public static final String VIDEO_PATH = ROOT_PATH + "video/";
    /** Keeps the device id across reinstalls (see UserService). */
    private static final String UDID_FILE = ROOT_PATH + "udid.txt";

    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Returns null for an empty path or a file that does not exist, so a non-null result existed
     * when this check ran.
     */
    public static File getFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        return file.exists() ? file : null;
    }

    /** Makes sure the file exists; deleteOld starts it afresh, else an existing file is kept. */
    public static boolean createNewFile(File file, boolean deleteOld) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            if (!deleteOld) {
                // An existing directory gives false, because the path is taken but is not a file.
                return file.isFile();
            }
            if (!file.delete()) {
                return false;
            }
        }
        File parent = file.getParentFile();
        // Missing parent folders are created first, because createNewFile fails without them. If
        // creating them fails, the result is false.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFilesInDir(String dirPath) {
        // A null path gives false, the same as a null File.
        return dirPath != null && deleteFilesInDir(new File(dirPath));
    }

    /** Deletes everything inside dir and keeps dir itself; a missing dir counts as done. */
    public static boolean deleteFilesInDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        // listFiles returns null when the folder cannot be listed, and in that case the method
        // reports success.
        if (files != null) {
            for (File file : files) {
                // Subfolders are emptied first because delete fails on a folder that is not empty.
                // The first failure stops the loop and leaves the remaining files in place.
                if (file.isDirectory() && !deleteFilesInDir(file)) {
                    return false;
                }
                if (!file.delete()) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Reads the device id file; "" when there is none. */
    public static String readFileBySD() {
        File file = new File(UDID_FILE);
        if (!isSDCardEnable() || !file.exists()) {
            return "";
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line = reader.readLine();
            // Only the first line is read, and it is trimmed, so a trailing newline or spaces do
            // not change the id.
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return "";
        } finally {
            // The reader is closed on every path, and a failure while closing does not change the
            // returned value.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static boolean writeFileToSD(String content) {
        // deleteOld true empties the file, and the FileWriter below also overwrites the file
        // instead of appending.
        if (!isSDCardEnable() || !createNewFile(new File(UDID_FILE), true)) {
            return false;
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(UDID_FILE);
            writer.write(content);
            return true;
        } catch (IOException e) {
            return false;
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
