/*
 * Handles the result of one Kuaishou feed load. Errors are reported, logged, sent to the developer
 * with a ks prefix and end in onFail, all on the UI thread. A successful list is first checked for
 * a dead activity and for an empty result. It is then reported and turned into tagged views, each
 * with its own KuaishouFeedInteraction, and all are delivered through a single loadSuccess.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;

import com.kc.openset.FeedAdListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.download.ErrorLogger;
import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AdTrackHelper;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

public class KuaishouFeedListener implements KsLoadManager.FeedAdListener {
    /**
     * Used to bind an interaction listener to each loaded ad.
     */
    public final KuaishouAdLoader loader;
    public final Activity activity;
    public final String posId;
    public final String adSource;
    public final FeedAdListener callback;
    public final LoadCallback loadCallback;

    public KuaishouFeedListener(final KuaishouAdLoader loader, final Activity activity, final String posId, final String adSource, final FeedAdListener callback, final LoadCallback loadCallback) {
        this.loader = loader;
        this.activity = activity;
        this.posId = posId;
        this.adSource = adSource;
        this.callback = callback;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onError(final int code, final String message) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTrackHelper.reportError("http://track.metrics-host.example/error/log", activity, posId, adSource, 5, "kuaishou", TextBuilder.appendToString(new StringBuilder(), code, ""));
                TextBuilder.appendAndLog(TextBuilder.newBuilder("code:K").append(code).append("---message:"), message, "showInformationError");
                callback.onLoadError(TextBuilder.newBuilder("ks").append(code).toString(), message);
                loadCallback.onFail();
            }
        });
    }

    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
        // Unlike onError, this method does not post to the UI thread. A destroyed or finishing
        // activity fails the load with no report and no developer callback.
        if (activity == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) || activity.isFinishing()) {
            loadCallback.onFail();
            return;
        }
        // A null or empty list is only logged, not reported, and the developer hears nothing; only
        // the load callback fails.
        if (list == null || list.size() == 0) {
            ErrorLogger.logError("showInformationError", "code:K " + " 获取广告数量为0");
            loadCallback.onFail();
            return;
        }

        // The success event is sent once per batch, not once per ad.
        AdTrackHelper.reportEvent("http://track.metrics-host.example/track/event/request_success", activity, posId, adSource, 5, "kuaishou");
        List<View> views = new ArrayList<>();


        // Each view is tagged with its index as text, so the third ad gets "2" and with posId
        // "abc" its click key becomes "abc2". The key's click mark from an earlier load is
        // cleared, so the new ad's first click is reported.
        for (int i = 0; i < list.size(); i++) {
            View adView = list.get(i).getFeedView(activity);
            adView.setTag("" + i);
            AdTrackHelper.saveValue(activity, posId + i, "");
            // Each ad gets its own interaction listener that holds its own view, so every event
            // names the view it belongs to.
            loader.bindInteraction(activity, posId, adSource, adView, list.get(i), callback);
            views.add(adView);
        }
        // Views arrive in the SDK's order, so the position of each view in the list matches its
        // tag: 0, 1, 2 and so on.
        callback.loadSuccess(views);

    }
}
