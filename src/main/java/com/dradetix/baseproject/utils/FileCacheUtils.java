/*
 * Computes MD5 digests and file extensions, and measures and clears cache directories. Sizing and
 * deletion walk the tree recursively. A File whose listFiles() returns null is treated as a leaf:
 * it is counted by its length if it is a file and is deleted directly. getDirSize formats the byte
 * total with binary units and one decimal.
 */
package com.dradetix.baseproject.utils;

import android.app.Application;

import com.dradetix.baseproject.utils.encrypt.EncryptUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * 文件摘要与缓存目录的大小、清理
 */
public class FileCacheUtils {

    /**
     * @return 文件内容的 MD5（32位小写十六进制），读取失败时为 null
     */
    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // Reads in 8 KB blocks so large files are hashed without being loaded whole; a read
            // result of -1 ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            return EncryptUtils.toHex(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return 文件扩展名（不含"."），没有时为 ""
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int index = name.lastIndexOf('.');
        // Index 0 is a leading dot, so ".nomedia" gives "", a trailing dot also gives "", and
        // "a.tar.gz" gives "gz".
        return index <= 0 || index == name.length() - 1 ? "" : name.substring(index + 1);
    }

    /**
     * @return 应用缓存目录的路径
     */
    public static String getCacheDirPath(Application application, boolean external) {
        return FileUtils.getCacheDir(application, external).getAbsolutePath();
    }

    /**
     * 清空目录下的所有文件
     *
     * @return 是否全部删除
     */
    public static Boolean clearDir(String dirPath) {
        // listFiles is null when the path is missing or is not a directory, and that counts as
        // success.
        File[] files = new File(dirPath).listFiles();
        boolean ok = true;
        if (files != null) {
            for (File file : files) {
                // &= keeps going after a failure, so every entry is still tried.
                ok &= delete(file);
            }
        }
        return ok;
    }

    /**
     * @return 目录下所有文件的大小，如 "0.0B"、"12.5KB"、"3.2MB"
     */
    public static String getDirSize(String dirPath) {
        return formatSize(sizeOf(new File(dirPath)));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are removed first because File.delete fails on a non-empty directory.
                delete(child);
            }
        }
        return file.delete();
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB: 12800 bytes gives 12.5,
        // "12.5KB"; 0 gives "0.0B"; 2048 GB stays "2048.0GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot whatever the device locale.
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
