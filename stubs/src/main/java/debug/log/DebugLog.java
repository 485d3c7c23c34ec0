/*
 * Stand-in for the debug logger the splash screen calls (debug.log.DebugLog, a library not in the
 * tree or any registry here): formats its message and writes it to android.util.Log.
 */
package debug.log;

import android.util.Log;

public final class DebugLog {

    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, args == null || args.length == 0 ? format : String.format(format, args));
    }
}
