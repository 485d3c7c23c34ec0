/*
 * Forwards the interaction and render events of one TTNativeExpressAd interstitial to the
 * developer. Click, dismiss and show each post a UI-thread task that reports an event with 2 as
 * the fourth argument and then calls the matching OSETListener method. A render failure logs the
 * error and fails the load without sending an error report. A render success shows the ad on the
 * activity unless that activity is gone.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kc.openset.OSETListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AdTrackHelper;

public class CsjExpressListener implements TTNativeExpressAd.AdInteractionListener {
    public final Activity activity;
    public final String posId;
    public final String adSource;
    public final OSETListener listener;
    public final LoadCallback loadCallback;
    /**
     * Kept so that onRenderSuccess shows the same ad this listener was created for.
     */
    public final TTNativeExpressAd expressAd;
    public CsjExpressListener(AdLoaderContext loader, final Activity activity, final String posId, final String adSource, final OSETListener listener, final LoadCallback loadCallback, final TTNativeExpressAd ad) {
        this.activity = activity;
        this.posId = posId;
        this.adSource = adSource;
        this.listener = listener;
        this.loadCallback = loadCallback;
        this.expressAd = ad;
    }
    @Override
    public void onAdClicked(View view, int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every click is reported; unlike the Kuaishou feed path, there is no per-view
                // record to skip repeats.
                AdTrackHelper.reportEvent("http://track.metrics-host.example/track/event/click", activity, posId, adSource, 2, "chuanshanjia");
                listener.onClick();
            }
        });
    }

    @Override
    public void onAdDismiss() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTrackHelper.reportEvent("http://track.metrics-host.example/track/event/close", activity, posId, adSource, 2, "chuanshanjia");
                listener.onClose();
            }
        });
    }

    @Override
    public void onAdShow(View view, int i) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTrackHelper.reportEvent("http://track.metrics-host.example/track/event/imp", activity, posId, adSource, 2, "chuanshanjia");
                listener.onShow();
            }
        });
    }

    @Override
    public void onRenderFail(View view, final String message, final int code) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The log line uses the prefix B, while the developer gets csj followed by the
                // code, such as csj107 for code 107. Nothing is sent to the error endpoint on this
                // path.
                TextBuilder.appendAndLog(TextBuilder.newBuilder("code:B").append(code).append("---message--"), message, "showBannerError");
                listener.onLoadError(TextBuilder.newBuilder("csj").append(code).toString(), message);
                loadCallback.onFail();
            }
        });
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone. In
        // either case the load fails, nothing is shown and the developer gets no callback.
        if (activity == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) || activity.isFinishing()) {
            loadCallback.onFail();
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Display is posted to the UI thread, the same as the other events.
                expressAd.showInteractionExpressAd(activity);
            }
        });
    }
}
