/*
 * Reacts to the user choosing a dislike reason on an openadsdk banner express ad. On the UI
 * thread, a selection tracks a close event, empties the banner container, tells the caller's
 * listener the ad closed and destroys the express ad. Showing or cancelling the dislike dialog
 * does nothing.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kc.openset.OSETListener;
import com.kc.openset.util.AdTrackHelper;

// 穿山甲Banner广告负反馈监听器
public class CsjBannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {

    public final Activity activity;
    public final String adId;
    public final String placementId;
    public final OSETListener listener;
    public final TTNativeExpressAd expressAd;
    public final ViewGroup container;

    public CsjBannerDislikeListener(AdLoaderContext loader, Activity activity, String adId, String placementId,
                               ViewGroup container, OSETListener listener, TTNativeExpressAd ttNativeExpressAd) {
        this.activity = activity;
        this.adId = adId;
        this.placementId = placementId;
        this.container = container;
        this.listener = listener;
        this.expressAd = ttNativeExpressAd;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // A dislike selection is tracked as a close event, as the feed dislike is.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //广告删除事件上报
                AdTrackHelper.track("http://track.adserver.example/track/event/close", activity, adId, placementId, 1
                        , "chuanshanjia");
                //用户选择不喜欢原因后，移除广告展示
                container.removeAllViews();
                listener.onClose();
                expressAd.destroy();
            }
        });

    }

    @Override
    public void onCancel() {
    }
}
