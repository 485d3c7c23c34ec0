/*
 * Stands in for the captcha service the send-code buttons ask first (a verification service that
 * can't be had here). It is plain: the captcha counts as solved, and the callback gets, on the main
 * thread, a result string of the captcha's shape, {"lot_number", "gen_time", "pass_token"}, where
 * pass_token is the SHA-256 hex of lot_number + ":" + gen_time. The server stand-in checks it
 * (AccountRoutes.captchaPassed) before it sends a code.
 */
package com.dradetix.android.util2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * A single shared instance, so starting a verify from any screen drops a result still queued from
 * another screen.
 */
public class CaptchaManager {

    private static final CaptchaManager INSTANCE = new CaptchaManager();

    private Handler handler;
    /**
     * Null once the queued result has run or been dropped. dismissCaptcha checks it to know there
     * is something to remove, and handler is always set when it is non-null.
     */
    private Runnable pending;

    public static CaptchaManager getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the result to the callback on the main thread; a captcha still pending is dropped.
     */
    public void verifyCaptcha(Activity activity, CaptchaCallback callback) {
        // Must come before handler is replaced, since removeCallbacks has to reach the handler
        // that holds the old Runnable.
        dismissCaptcha();
        // A UUID without dashes is 32 hex characters; gen_time is whole Unix seconds.
        String lotNumber = UUID.randomUUID().toString().replace("-", "");
        String genTime = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject result = new JsonObject();
        result.addProperty("lot_number", lotNumber);
        result.addProperty("gen_time", genTime);
        result.addProperty("pass_token", sha256Hex(lotNumber + ":" + genTime));
        final String value = result.toString();
        handler = new Handler(Looper.getMainLooper());
        pending = new Runnable() {
            @Override
            public void run() {
                // Cleared before the callback, so a new verify started from inside the callback
                // keeps its own pending Runnable.
                pending = null;
                callback.onCaptchaResult(value);
            }
        };
        // Posted even when called on the main thread, so the callback always runs after
        // verifyCaptcha has returned.
        handler.post(pending);
    }

    /**
     * Drops a pending captcha, so its callback never runs.
     */
    public void dismissCaptcha() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    private static String sha256Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                // Two lowercase hex digits per byte, so the 32 digest bytes give 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // SHA-256 and UTF-8 are both required on every Java platform, so this exception is not
            // expected.
            throw new IllegalStateException(e);
        }
    }

    public interface CaptchaCallback {
        void onCaptchaResult(String result);
    }
}
