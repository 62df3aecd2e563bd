/*
 * Reports the total size of the internal and external cache directories and clears them, walking
 * each one recursively; a missing external directory counts as empty.
 */
package com.dalnelix.teacher.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's internal and external cache directories.
 */
public class DataCleanUtils {

    /**
     * Total size in megabytes, e.g. "1.25M".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Converts bytes to megabytes; for example, 1310720 bytes gives 1.25. Locale.US keeps the
        // decimal separator a dot.
        return String.format(Locale.US, "%.2fM", size / 1024f / 1024f);
    }

    /**
     * True when everything in both directories was deleted.
     */
    public static boolean clearAllCache(Context context) {
        boolean internal = deleteContents(context.getCacheDir());
        boolean external = deleteContents(context.getExternalCacheDir());
        return internal && external;
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles returns null for a plain file, so returning its length is the leaf case of
            // the recursion.
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }

    private static boolean deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return true;
        }
        boolean ok = true;
        for (File f : files) {
            // Each child is emptied before delete is called, because a directory that still has
            // contents cannot be deleted. A single failure clears ok, but the loop still goes on
            // to the other files.
            ok &= deleteContents(f) && f.delete();
        }
        return ok;
    }
}
