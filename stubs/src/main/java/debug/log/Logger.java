/*
 * Stand-in for the debug logger the web screen calls (debug.log.Logger, a library not in the tree
 * or any registry here): writes its message to android.util.Log.
 */
package debug.log;

import android.util.Log;

public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
