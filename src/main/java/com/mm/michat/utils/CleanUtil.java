/*
 * Static helpers that empty the app's own storage folders or a given folder. Each hands the
 * directory to FileUtil.deleteFilesInDir and returns that call's boolean result. The databases and
 * shared_prefs paths are built as siblings of the files directory. A single database can be
 * removed by name through Context.deleteDatabase. The private constructor throws, so the class is
 * used only through its static methods.
 */
package com.mm.michat.utils;

import com.mm.michat.app.MiChatApplication;

import java.io.File;

/**
 * 描    述：清除本应用缓存数据的相关操作类
 */
public class CleanUtil {
    private CleanUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
     */
    public static boolean cleanInternalCache() {
        return FileUtil.deleteFilesInDir(MiChatApplication.getContext().getCacheDir());
    }

    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/files)
     */
    public static boolean cleanInternalFiles() {
        return FileUtil.deleteFilesInDir(MiChatApplication.getContext().getFilesDir());
    }

    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/databases)
     */
    public static boolean cleanInternalDbs() {
        // The parent of getFilesDir is the app's data directory. "databases" is appended to it
        // with the platform separator.
        return FileUtil.deleteFilesInDir(MiChatApplication.getContext().getFilesDir().getParent() + File.separator + "databases");
    }

    /**
     * 按名字删除本应用的数据库
     */
    public static boolean cleanInternalDbByName(String dbName) {
        // Context.deleteDatabase returns true only when it deleted a database by that name.
        return MiChatApplication.getContext().deleteDatabase(dbName);
    }

    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/shared_prefs)
     */
    public static boolean cleanInternalSP() {
        // Built the same way as the databases path, pointing at the shared_prefs folder next to
        // files.
        return FileUtil.deleteFilesInDir(MiChatApplication.getContext().getFilesDir().getParent() + File.separator + "shared_prefs");
    }

    /**
     * 清除外部缓存(/sdcard/Android/data/com.xxx.xxx/cache)
     */
    public static boolean cleanExternalCache() {
        // The && short-circuits: if the SD card check fails, nothing is deleted and false is
        // returned.
        return FileUtil.isSDCardEnable() && FileUtil.deleteFilesInDir(MiChatApplication.getContext().getExternalCacheDir());
    }


    /**
     * 按照指定路径清除缓存
     */
    public static boolean cleanCustomCache(String dirPath) {
        return FileUtil.deleteFilesInDir(dirPath);
    }

    /**
     * 按照指定路径清除缓存
     */
    public static boolean cleanCustomCache(File dir) {
        return FileUtil.deleteFilesInDir(dir);
    }

}
