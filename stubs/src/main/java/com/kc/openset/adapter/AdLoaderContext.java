/*
 * Stand-in for the ad SDK's missing Pangle loader (com.kc.openset.adapter.AdLoaderContext): it
 * fastens the tree's Pangle handlers to a loaded ad. Express (interstitial) ads get
 * CsjExpressListener; a banner goes into its container once rendered, with CsjBannerDislikeListener;
 * feed ads relay show and click to the callback, with CsjFeedDislikeListener; a reward video
 * needs nothing fastened (CsjRewardVideoListener keeps it).
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kc.openset.FeedAdListener;
import com.kc.openset.OSETListener;
import com.kc.openset.RewardAdListener;
import com.kc.openset.callback.LoadCallback;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderContext {

    public List<TTNativeExpressAd> expressAds = new ArrayList<>();
    public TTRewardVideoAd rewardVideoAd;

    public void bindExpressAd(Activity activity, String promoteId, String posId, TTNativeExpressAd ad,
                              OSETListener listener, LoadCallback loadCallback) {
        ad.setExpressInteractionListener(new CsjExpressListener(this, activity, posId, promoteId, listener, loadCallback, ad));
    }

    public void bindBannerAd(Activity activity, String promoteId, String posId, TTNativeExpressAd ad,
                             final ViewGroup container, final OSETListener listener, final LoadCallback loadCallback) {
        ad.setDislikeCallback(activity, new CsjBannerDislikeListener(this, activity, posId, promoteId, container, listener, ad));
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                listener.onClick();
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                listener.onLoadError("csj" + code, message);
                loadCallback.onFail();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                container.removeAllViews();
                container.addView(view);
                loadCallback.onSuccess("chuanshanjia");
                listener.onShow();
            }

            @Override
            public void onAdDismiss() {
                listener.onClose();
            }
        });
    }

    public void bindFeedAd(Activity activity, String posId, String promoteId, TTNativeExpressAd ad,
                           final FeedAdListener callback) {
        ad.setDislikeCallback(activity, new CsjFeedDislikeListener(this, activity, posId, promoteId, callback, ad));
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                callback.onClick(view);
            }

            @Override
            public void onAdShow(View view, int type) {
                callback.onShow(view);
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                callback.onLoadError("csj" + code, message);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
            }

            @Override
            public void onAdDismiss() {
            }
        });
    }

    public void bindRewardVideo(Activity activity, boolean autoLoad, String posId, String promoteId, TTRewardVideoAd ad,
                                RewardAdListener listener, LoadCallback loadCallback) {
    }
}
