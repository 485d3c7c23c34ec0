/*
 * Receives the result of a native express ad request, then either hands the first ad to the loader
 * context to bind and render or reports a failure. Errors hop to the UI thread, are tracked and
 * logged, and go to the OSETListener with a "csj" prefixed code before loadCallback.onFail is
 * called. A load that arrives for a missing, finishing or destroyed activity fails at once,
 * without tracking. The load path runs on the SDK's calling thread, not the UI thread.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kc.openset.OSETListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.util.AdTrackHelper;
import com.kc.openset.text.TextBuilder;

import java.util.List;

public class ChuanshanjiaNativeListener implements TTAdNative.NativeExpressAdListener {
    /**
     * Receives the loaded ad together with this listener's activity, ids, listener and load
     * callback, so later ad events are handled there.
     */
    public final AdLoaderContext chuanshanjiaLoader;
    public final Activity activity;
    public final String slotId;
    public final OSETListener listener;
    public final String traceId;
    public final LoadCallback loadCallback;

    public ChuanshanjiaNativeListener(AdLoaderContext chuanshanjiaLoader, Activity activity, String slotId, String traceId, OSETListener listener, LoadCallback loadCallback) {
        this.chuanshanjiaLoader = chuanshanjiaLoader;
        this.activity = activity;
        this.slotId = slotId;
        this.traceId = traceId;
        this.listener = listener;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onError(final int code, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTrackHelper.trackError("http://track.adservice.example/error/log",  activity, slotId, traceId, 2,"chuanshanjia", TextBuilder.appendToString(new StringBuilder(), code, ""));
                TextBuilder.appendAndLog(TextBuilder.newBuilder("code:B").append(code).append("---message:B"),message,"showInsertError");
                // The numeric code gets a fixed prefix, so code 20001 becomes "csj20001".
                listener.onError(TextBuilder.newBuilder("csj").append(code).toString(), message);
                loadCallback.onFail();
            }
        });
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

        // isDestroyed is only queried on API 17 and above, where it exists, and the null check
        // comes first so neither method is called on a null activity.
        if(activity==null||(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())||activity.isFinishing()){
            loadCallback.onFail();
            return;
        }

        // A null or empty list counts as a failed load (onFail). Otherwise only the first ad is
        // bound, then rendered.
        if (list != null && list.size() != 0) {
            AdTrackHelper.trackEvent("http://track.adservice.example/track/event/request_success", activity, slotId, traceId, 2,"chuanshanjia");
            // Binding comes before render() so whatever bindExpressAd attaches is already on the
            // ad when rendering starts.
            chuanshanjiaLoader.bindExpressAd(activity, traceId, slotId, list.get(0), listener, loadCallback);
            list.get(0).render();
        } else {
            loadCallback.onFail();
        }
    }
}
