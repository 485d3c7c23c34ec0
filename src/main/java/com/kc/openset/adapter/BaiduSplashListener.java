/*
 * Stores one splash load's activity, ids and callbacks, and turns its two callbacks into UI-thread
 * tasks: a(message) schedules BaiduSplashErrorTask and b() schedules BaiduSplashCloseTask. Those
 * tasks read the public fields directly, and the fields are final, so they keep the values set at
 * construction.
 */
package com.kc.openset.adapter;

import android.app.Activity;

import com.baidu.mobads.sdk.api.h0;
import com.kc.openset.OSETListener;
import com.kc.openset.callback.LoadCallback;

public class BaiduSplashListener implements h0 {
    public final Activity activity;
    public final String posId;
    /**
     * Set from promotionId by BaiduAdLoader.loadSplash.
     */
    public final String adSource;
    public final OSETListener listener;
    public final LoadCallback loadCallback;

    public BaiduSplashListener(final BaiduAdLoader loader, final Activity activity, final String posId, final String adSource, final OSETListener listener, final LoadCallback loadCallback) {
        this.activity = activity;
        this.posId = posId;
        this.adSource = adSource;
        this.listener = listener;
        this.loadCallback = loadCallback;
    }

    @Override
    public void a(final String message) {
        this.activity.runOnUiThread(new BaiduSplashErrorTask(this, message));

    }

    @Override
    public void b() {
        // The close work runs on the UI thread, like the error path.
        this.activity.runOnUiThread(new BaiduSplashCloseTask(this));
    }
}
