/*
 * Runs on the UI thread when a Sigmob splash is shown.
 */
package com.kc.openset.adapter;

import com.kc.openset.util.AdTrackHelper;

public class SplashShowRunnable implements Runnable {

    public final SigmobSplashListener splashListener;

    public SplashShowRunnable(SigmobSplashListener sigmobSplashListener) {
        this.splashListener = sigmobSplashListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        // SigmobSplashListener does not report load success, so request success is tracked here
        // together with the impression, just before onShow.
        AdTrackHelper.trackEvent("http://track.adserver.example/track/event/request_success", this.splashListener.activity, this.splashListener.posId, this.splashListener.promoteId, 0, "sigmob");
        AdTrackHelper.trackEvent("http://track.adserver.example/track/event/imp", this.splashListener.activity, this.splashListener.posId, this.splashListener.promoteId, 0, "sigmob");
        this.splashListener.listener.onShow();
    }
}
