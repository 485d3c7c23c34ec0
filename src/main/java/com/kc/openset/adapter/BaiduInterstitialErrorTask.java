/*
 * Runs on the UI thread after BaiduInterstitialListener receives an error code and message. It
 * fans the failure out in a fixed order: error report, log line, developer listener, then load
 * callback.
 */
package com.kc.openset.adapter;

import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AdTrackHelper;

public class BaiduInterstitialErrorTask implements Runnable {
    public final BaiduInterstitialListener interstitialListener;
    public final int code;
    public final String message;


    public BaiduInterstitialErrorTask(BaiduInterstitialListener interstitialListener, int code, String message) {
        this.interstitialListener = interstitialListener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // Only the numeric code, turned into text, is reported here; the message goes only to the
        // log and to the listener.
        AdTrackHelper.reportError("http://track.metrics-host.example/error/log", interstitialListener.activity, interstitialListener.posId, interstitialListener.adSource, 2, "baidu", TextBuilder.appendToString(new StringBuilder(), code, ""));
        TextBuilder.appendAndLog(TextBuilder.newBuilder("code:BD").append(code).append("---message:"), message, "showInsertError");
        // The developer sees the prefix BD followed by the code, such as BD3002 for code 3002.
        interstitialListener.listener.onLoadError(TextBuilder.newBuilder("BD").append(code).toString(), message);
        // onFail runs last, so the caller learns of the failure only after the developer has been
        // told.
        interstitialListener.loadCallback.onFail();
    }
}
