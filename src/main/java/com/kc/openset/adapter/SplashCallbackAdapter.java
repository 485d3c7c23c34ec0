/*
 * Maps each SplashAdCallback event one to one onto the developer's OSETListener. Nothing is sent
 * to the tracking endpoint, and nothing is moved to the UI thread, so calls run on whatever thread
 * invokes them. On error the load fails first, then the developer is told, then the code and
 * message are logged with an R prefix.
 */
package com.kc.openset.adapter;

import com.kc.openset.OSETListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.download.ErrorLogger;
import com.kc.openset.sdk.rta.SplashAdCallback;

public class SplashCallbackAdapter implements SplashAdCallback {
    public final OSETListener listener;
    public final LoadCallback loadCallback;

    public SplashCallbackAdapter(final RtaReporter reporter, final OSETListener listener, final LoadCallback loadCallback) {
        this.listener = listener;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onClick() {
        this.listener.onClick();
    }

    @Override
    public void onClose() {
        this.listener.onClose();
    }

    @Override
    public void onError(final String code, final String message) {
        this.loadCallback.onFail();
        this.listener.onLoadError(code, message);
        ErrorLogger.logError("showSplashError", "code:R" + code + "---message:" + message);
    }

    @Override
    public void onShow() {
        this.listener.onShow();
    }
}
