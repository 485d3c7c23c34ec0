/*
 * Listens to one Kuaishou feed ad and moves each event onto the UI thread as a task that reads
 * this object's fields: clicks go to KuaishouClickTask, shows to KuaishouShowTask and dislikes to
 * KuaishouCloseTask. The download tip dialog events do nothing. Each task passes view to the
 * developer, so the callback can tell which ad of a batch fired.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.view.View;

import com.kc.openset.FeedAdListener;
import com.kwad.sdk.api.KsFeedAd;

public class KuaishouFeedInteraction implements KsFeedAd.AdInteractionListener {
    public final Activity activity ;
    /**
     * Combined with the view's tag to form the click record key that KuaishouFeedListener clears
     * on each load.
     */
    public final String posId;
    /** 平台返回的广告布局对象 */
    public final View view;
    public final String adSource;
    /** 用于与开发者上报对接 */
    public final FeedAdListener callback;

    public KuaishouFeedInteraction(final KuaishouAdLoader loader, final Activity activity, final String posId, final View view, final String adSource, final FeedAdListener callback) {
        this.activity = activity;
        this.posId = posId;
        this.view = view;
        this.adSource = adSource;
        this.callback = callback;
    }
    @Override
    public void onAdClicked() { activity.runOnUiThread(new KuaishouClickTask(this)); }

    @Override
    public void onAdShow() {
        activity.runOnUiThread(new KuaishouShowTask(this));
    }

    @Override
    public void onDislikeClicked() {
        activity.runOnUiThread(new KuaishouCloseTask(this));
    }

    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }
}
