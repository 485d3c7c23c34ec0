/*
 * Adapts a Baidu SDK error callback, a(code, message), to this app's failure path. On the
 * activity's UI thread it records the error with the tracker, logs it, reports a prefixed code to
 * the feed listener and then marks the load attempt failed.
 */
package com.kc.openset.adapter;

import android.app.Activity;

import com.kc.openset.FeedAdListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AdTrackHelper;

public class BaiduErrorListener implements com.baidu.mobads.sdk.api.i.a_2 {

    public final Activity activity;

    public final String promoteId;

    public final String posId;

    public final FeedAdListener errorCallback;

    public final LoadCallback loadCallback;

    public BaiduErrorListener(BaiduAdLoader baiduAdLoader, Activity activity, String promoteId, String posId, FeedAdListener errorCallback, LoadCallback loadCallback) {
        this.activity = activity;
        this.promoteId = promoteId;
        this.posId = posId;
        this.errorCallback = errorCallback;
        this.loadCallback = loadCallback;
    }

    @Override
    public void a(int code, String message) {
        // Everything below is posted so the listener callbacks run on the UI thread, whatever
        // thread the SDK reports from.
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AdTrackHelper.trackError("http://track.adserver.example/error/log", BaiduErrorListener.this.activity, BaiduErrorListener.this.posId, BaiduErrorListener.this.promoteId, 5, "baidu", TextBuilder.appendToString(new StringBuilder(), code, ""));
                TextBuilder.appendAndLog(TextBuilder.newBuilder("code:BD").append(code).append("---message:"), message, "showInformationError");
                // The listener receives "BD" followed by the numeric code, so 1001 gives "BD1001",
                // with the SDK message unchanged.
                BaiduErrorListener.this.errorCallback.onError(TextBuilder.newBuilder("BD").append(code).toString(), message);
                BaiduErrorListener.this.loadCallback.onFail();
            }
        });
    }
}
