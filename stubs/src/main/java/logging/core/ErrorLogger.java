/*
 * Stand-in for an error reporter (logging.core.ErrorLogger) found nowhere in the tree or a
 * registry: it writes the errors to the Android log.
 */
package logging.core;

import android.util.Log;

public class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void log(String event, String message) {
        Log.w(TAG, event + ": " + message);
    }

    public static void logError(String event, String message) {
        Log.e(TAG, event + ": " + message);
    }
}
