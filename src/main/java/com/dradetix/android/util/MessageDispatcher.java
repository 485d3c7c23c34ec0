package com.dradetix.android.util;

public final class MessageDispatcher {

    public static void dispatch(ResultCallback worker, String message) {
        // Intentionally does nothing.
    }
}
