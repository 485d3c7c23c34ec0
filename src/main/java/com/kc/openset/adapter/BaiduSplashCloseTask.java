/*
 * Runs on the UI thread once BaiduSplashListener.b fires. It reports a close event with the
 * listener's ids, then calls the developer's onClose.
 */
package com.kc.openset.adapter;

import com.kc.openset.util.AdTrackHelper;

public class BaiduSplashCloseTask implements Runnable {

    public final BaiduSplashListener splashListener;

    public BaiduSplashCloseTask(BaiduSplashListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        AdTrackHelper.reportEvent("http://track.metrics-host.example/track/event/close", splashListener.activity, splashListener.posId, splashListener.adSource, 0, "baidu");
        // The close is reported before the developer callback runs.
        splashListener.listener.onClose();
    }
}
