/*
 * Runs on the UI thread for a Sigmob splash close: it tracks the close with the owning listener's
 * activity and ids, then calls that listener's OSETListener.onClose.
 */
package com.kc.openset.adapter;

import com.kc.openset.util.AdTrackHelper;

public class SplashCloseRunnable implements Runnable {

    public final SigmobSplashListener splashListener;

    public SplashCloseRunnable(SigmobSplashListener sigmobSplashListener) {
        this.splashListener = sigmobSplashListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        AdTrackHelper.trackEvent("http://track.adserver.example/track/event/close", this.splashListener.activity, this.splashListener.posId, this.splashListener.promoteId, 0, "sigmob");
        this.splashListener.listener.onClose();
    }
}
