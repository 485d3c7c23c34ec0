/*
 * Holds the debug flag and keeps Timber's logging in step with it.
 */
package com.dradetix.baseproject.utils;

import timber.log.Timber;

/**
 * 应用运行配置
 */
public class AppConfig {

    private static boolean debugMode;

    /**
     * 调试模式下输出日志
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
        // Uprooting first means repeated calls never plant a second DebugTree, and passing false
        // leaves no tree, so log calls go nowhere.
        Timber.uprootAll();
        if (debug) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
