/*
 * Returns the app's cache directory, using the external one when it is asked for and available and
 * the internal one otherwise, and creates it if it is missing.
 */
package com.dradetix.baseproject.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件目录
 */
public class FileUtils {

    /**
     * @param external 优先使用外部存储的缓存目录；不可用时用内部缓存目录
     * @return 应用的缓存目录
     */
    public static File getCacheDir(Context context, boolean external) {
        // getExternalCacheDir returns null when shared storage is unavailable, which falls through
        // to the internal directory.
        File dir = external ? context.getExternalCacheDir() : null;
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
