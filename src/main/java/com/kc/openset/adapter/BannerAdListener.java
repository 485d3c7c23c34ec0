/*
 * Relays banner ad events from an ODListener source to the app's OSETListener and reports each one
 * to the tracking service. Every callback hops onto the activity's UI thread, sends its tracking
 * event first and only then notifies the listener, so reports go out before app code reacts. A
 * failure also calls loadCallback.onFail; no path in this class calls onSuccess. All tracking
 * calls share slotId, traceId, the constant 1 and the platform taken from adInfo.
 */
package com.kc.openset.adapter;

import android.app.Activity;

import com.kc.openset.OSETListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.util.AdTrackHelper;
import com.kc.openset.text.TextBuilder;
import com.od.util.ODListener;

public class BannerAdListener implements ODListener {
    public final LoadCallback loadCallback;
    public final Activity activity;
    public final String slotId;
    public final OSETListener listener;
    public final String traceId;
    /**
     * Supplies the platform string used in every tracking call and as the prefix of error codes
     * handed to the listener.
     */
    public final OpenDspConfig adInfo;

    public BannerAdListener(OpenDspConfig adInfo, Activity activity, String slotId, String traceId, OSETListener listener, LoadCallback loadCallback) {
        this.adInfo = adInfo;
        this.activity = activity;
        this.slotId = slotId;
        this.traceId = traceId;
        this.listener = listener;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onClick() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AdTrackHelper.trackEvent("http://track.adservice.example/track/event/click", activity, slotId, traceId, 1, adInfo.platform);
                listener.onClick();

            }
        });
    }

    @Override
    public void onShow() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A show is recorded as a successful request and then as an impression, because
                // this class handles no separate load callback where request success could be
                // tracked.
                AdTrackHelper.trackEvent("http://track.adservice.example/track/event/request_success", activity, slotId, traceId, 1, adInfo.platform);
                AdTrackHelper.trackEvent("http://track.adservice.example/track/event/imp", activity, slotId, traceId, 1, adInfo.platform);
                listener.onShow();

            }
        });
    }


    @Override
    public void onClose() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTrackHelper.trackEvent("http://track.adservice.example/track/event/close", activity, slotId, traceId, 1, adInfo.platform);
                listener.onClose();
            }
        });
    }

    @Override
    public void onNo(final int code, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The error log gets only the numeric code turned into text; the message goes to
                // the local log on the next line.
                AdTrackHelper.trackError("http://track.adservice.example/error/log", activity, slotId, traceId, 1, adInfo.platform, TextBuilder.appendToString(new StringBuilder(), code, ""));
                TextBuilder.appendAndLog(TextBuilder.newBuilder("code:S").append(code).append("---message:"),message,"showBannerError");
                // The listener's code is the platform string followed by the number, so platform
                // "p" and code 3 give "p3".
                listener.onError(adInfo.platform + code, message);
                // The listener hears about the error before the load callback fails.
                loadCallback.onFail();
            }
        });
    }
}
