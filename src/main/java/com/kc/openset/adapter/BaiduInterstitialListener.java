/*
 * Holds the state of one interstitial load for BaiduInterstitialErrorTask to read. Its a(code,
 * message) only moves that work onto the activity's UI thread.
 */
package com.kc.openset.adapter;

import android.app.Activity;

import com.baidu.mobads.sdk.api.m;
import com.baidu.mobads.sdk.api.n;
import com.kc.openset.OSETListener;
import com.kc.openset.callback.LoadCallback;

public class BaiduInterstitialListener implements n {
    public final Activity activity;
    public final LoadCallback loadCallback;
    public final String posId;
    /**
     * Set from promotionId by BaiduAdLoader.loadInterstitial and sent as the source field of the
     * error report.
     */
    public final String adSource;
    public final OSETListener listener;

    public BaiduInterstitialListener(final BaiduAdLoader loader, final Activity activity, final LoadCallback loadCallback, final String posId, final String adSource, final m ad, final OSETListener listener) {
        this.activity = activity;
        this.loadCallback = loadCallback;
        this.posId = posId;
        this.adSource = adSource;
        this.listener = listener;

    }
    @Override
    public void a(final int code, final String message) {
        // Because of runOnUiThread, the developer's listener runs on the main thread whatever
        // thread invoked a.
        this.activity.runOnUiThread(new BaiduInterstitialErrorTask(this, code, message));
    }
}
