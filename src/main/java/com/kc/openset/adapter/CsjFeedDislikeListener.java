/*
 * Handles the dislike dialog of one openadsdk feed express ad. Choosing a reason tracks a close
 * event and passes the ad's express view to the caller's onClose, on the UI thread. Showing or
 * cancelling the dialog does nothing. Unlike the banner variant, this class neither removes nor
 * destroys the ad.
 */
package com.kc.openset.adapter;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kc.openset.FeedAdListener;
import com.kc.openset.util.AdTrackHelper;

// 穿山甲信息流广告负反馈监听器
public class CsjFeedDislikeListener implements TTAdDislike.DislikeInteractionCallback {

    public final Activity activity;
    public final String adId;
    public final String placementId;
    public final FeedAdListener interactionListener;
    public final TTNativeExpressAd expressAd;

    public CsjFeedDislikeListener(AdLoaderContext loader, Activity activity, String adId, String placementId,
                               FeedAdListener interactionListener, TTNativeExpressAd ttNativeExpressAd) {
        this.activity = activity;
        this.adId = adId;
        this.placementId = placementId;
        this.interactionListener = interactionListener;
        this.expressAd = ttNativeExpressAd;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //广告删除事件上报
                AdTrackHelper.track("http://track.adserver.example/track/event/close", activity, adId, placementId, 5
                        , "chuanshanjia");
                interactionListener.onClose(expressAd.getExpressAdView());
            }
        });

    }

    @Override
    public void onCancel() {
    }
}
