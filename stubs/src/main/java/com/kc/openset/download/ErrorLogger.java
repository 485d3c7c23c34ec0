/* Stand-in for the ad SDK's missing log helper (com.kc.openset.download.ErrorLogger): writes to the Android log. */
package com.kc.openset.download;

import android.util.Log;

public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        log(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
