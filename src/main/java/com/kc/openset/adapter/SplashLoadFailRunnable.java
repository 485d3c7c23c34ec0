/*
 * Reports a Sigmob splash load or show error on the UI thread. It tracks the error code, logs it
 * under showSplashError, forwards a prefixed code to the listener and marks the load failed.
 */
package com.kc.openset.adapter;

import com.kc.openset.download.ErrorLogger;
import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AdTrackHelper;
import com.sigmob.windad.WindAdError;

public class SplashLoadFailRunnable implements Runnable {

    public final WindAdError error;

    public final SigmobSplashListener splashListener;

    public SplashLoadFailRunnable(SigmobSplashListener sigmobSplashListener, WindAdError windAdError) {
        this.splashListener = sigmobSplashListener;
        this.error = windAdError;
    }

    @Override // java.lang.Runnable
    public void run() {
        AdTrackHelper.trackError("http://track.adserver.example/error/log", this.splashListener.activity, this.splashListener.posId, this.splashListener.promoteId, 0, "sigmob", "" + this.error.getErrorCode());
        ErrorLogger.log("showSplashError", TextBuilder.newBuilder("code:E").append(this.error.getErrorCode()).append("---message:").append(this.error.getMessage()).toString());
        // Example: error code 500 gives the listener "sig500" with the error's message, while the
        // log line uses the prefix "code:E" instead.
        this.splashListener.listener.onError(TextBuilder.newBuilder("sig").append(this.error.getErrorCode()).toString(), this.error.getMessage());
        this.splashListener.loadCallback.onFail();
    }
}
