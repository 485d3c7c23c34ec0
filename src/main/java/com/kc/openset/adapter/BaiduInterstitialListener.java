package com.kc.openset.adapter;

import android.app.Activity;

import com.baidu.mobads.sdk.api.m;
import com.baidu.mobads.sdk.api.n;
import com.kc.openset.OSETListener;
import com.kc.openset.callback.LoadCallback;

/**
 * Only the error callback is handled; it is posted to the UI thread as BaiduInterstitialErrorTask.
 */
public class BaiduInterstitialListener implements n {
    public final Activity activity;
    public final LoadCallback loadCallback;
    public final String posId;
    public final String adSource;
    public final OSETListener listener;

    public BaiduInterstitialListener(final BaiduAdLoader b, final Activity a, final LoadCallback low, final String code, final String s, final m ad, final OSETListener l) {
        this.activity = a;
        this.loadCallback = low;
        this.posId = code;
        this.adSource = s;
        this.listener = l;

    }
    @Override
    public void a(final int p0, final String p1) {
        this.activity.runOnUiThread(new BaiduInterstitialErrorTask(this, p0, p1));
    }
}
