/*
 * Relays a rewarded video failure to the developer. a(message) moves to the UI thread, where it
 * reports and logs the message, tells the RewardAdListener and then fails the load. Only a message
 * arrives here, with no numeric code.
 */
package com.kc.openset.adapter;

import android.app.Activity;

import com.baidu.mobads.sdk.api.a0;
import com.kc.openset.RewardAdListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AdTrackHelper;

/** 激励视频监听
 */
public class BaiduRewardListener implements a0.a_2 {
    public final RewardAdListener callback;
    public final Activity activity;
    public final String posId;
    public final String adSource;
    public final LoadCallback loadCallback;

    public BaiduRewardListener(final BaiduAdLoader loader, final RewardAdListener callback, final Activity activity, final String posId, final String adSource, final boolean complete, final LoadCallback loadCallback) {
        this.callback = callback;
        this.activity = activity;
        this.posId = posId;
        this.adSource = adSource;
        this.loadCallback = loadCallback;
    }

    @Override
    public void a(final String message) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rewarded video reports with 4 as the fourth argument, and the message itself is
                // sent as the error detail where the interstitial path sends a code.
                AdTrackHelper.reportError("http://track.metrics-host.example/error/log", activity, posId, adSource, 4, "baidu", message);
                TextBuilder.appendAndLog(TextBuilder.newBuilder("code:BD"), message, "showRewardVodeoError");
                // With no number available, the developer receives the bare code BD.
                callback.onLoadError("BD", message);
                loadCallback.onFail();
            }
        });
    }

}
