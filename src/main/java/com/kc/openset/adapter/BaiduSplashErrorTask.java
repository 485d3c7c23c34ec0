/*
 * Carries out a splash failure on the UI thread in the order report, log, developer listener, load
 * callback.
 */
package com.kc.openset.adapter;

import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AdTrackHelper;

public class BaiduSplashErrorTask implements Runnable {

    public final BaiduSplashListener splashListener;
    public final String message;

    public BaiduSplashErrorTask(BaiduSplashListener splashListener, String message) {
        this.splashListener = splashListener;
        this.message = message;
    }

    @Override
    public void run() {
        // Splash gets only a message, so the message is reported as the error detail and the
        // developer receives the code BD with no number.
        AdTrackHelper.reportError("http://track.metrics-host.example/error/log", splashListener.activity, splashListener.posId, splashListener.adSource, 0, "baidu", message);
        TextBuilder.appendAndLog(TextBuilder.newBuilder("code:BD"), message, "showSplashError");
        splashListener.listener.onLoadError("BD", message);
        // onFail comes last, after the developer has been told.
        splashListener.loadCallback.onFail();
    }
}
