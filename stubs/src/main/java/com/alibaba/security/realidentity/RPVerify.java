/*
 * Stand-in for Alibaba Cloud's real-person verification SDK (com.alibaba.security.realidentity
 * .RPVerify): the face check with the camera and the identity service can't be had here. It is
 * plain: every verification ends "not passed" (AUDIT_NOT), unless a test's own call to
 * setNextResult says otherwise for the next verification.
 */
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class RPVerify {

    private static RPResult nextResult;

    private RPVerify() {
    }

    /**
     * Empty here, while the SDK's init sets the SDK up before start.
     */
    public static void init(Context context) {
    }

    /**
     * Ends the verification of the given token: the listener is told on the main thread.
     */
    public static void start(Context context, String token, RPEventListener listener) {
        // Ignores the token and opens no verification screens, unlike the SDK.
        final RPResult result = nextResult == null ? RPResult.AUDIT_NOT : nextResult;
        nextResult = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(result, String.valueOf(result.code),
                        result == RPResult.AUDIT_PASS ? "认证通过" : "认证未通过");
            }
        });
    }

    /**
     * For tests only: the outcome of the next verification (one verification; then "not passed"
     * again).
     */
    public static void setNextResult(RPResult result) {
        nextResult = result;
    }
}
