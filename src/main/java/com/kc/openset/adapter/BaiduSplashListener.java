package com.kc.openset.adapter;

import android.app.Activity;

import com.baidu.mobads.sdk.api.h0;
import com.kc.openset.OSETListener;
import com.kc.openset.callback.LoadCallback;

/**
 * Forwards Baidu splash callbacks to UI-thread tasks.
 */
public class BaiduSplashListener implements h0 {
    public final Activity activity;
    public final String posId;
    public final String adSource;
    public final OSETListener listener;
    public final LoadCallback loadCallback;

    public BaiduSplashListener(final BaiduAdLoader b, final Activity a, final String code, final String s, final OSETListener l, final LoadCallback low) {
        this.activity = a;
        this.posId = code;
        this.adSource = s;
        this.listener = l;
        this.loadCallback = low;
    }

    /**
     * An error message is handled by BaiduSplashErrorTask.
     */
    @Override
    public void a(final String p0) {
        this.activity.runOnUiThread(new BaiduSplashErrorTask(this, p0));

    }

    /**
     * b() is handled as a close by BaiduSplashCloseTask.
     */
    @Override
    public void b() {
        this.activity.runOnUiThread(new BaiduSplashCloseTask(this));
    }
}
