/*
 * Receives the openadsdk result for a rewarded video request. On error it tracks and logs the
 * code, reports "csj" plus the code to loadListener and fails statusCallback. On a load into a
 * live activity it works on the UI thread. It tracks request success, binds the ad through the
 * loader with the autoLoad flag and stores it in loader.rewardVideoAd. Then statusCallback gets
 * success with "chuanshanjia" and loadListener gets onLoad. Cache notifications are ignored.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kc.openset.RewardAdListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AdTrackHelper;

// 穿山甲激励视频广告监听器
public class CsjRewardVideoListener implements TTAdNative.RewardVideoAdListener {

    public final Activity activity;
    public final String adId;
    public final String placementId;
    public final RewardAdListener loadListener;
    public final AdLoaderContext loader;
    public final LoadCallback statusCallback;
    public final boolean autoLoad;

    public CsjRewardVideoListener(AdLoaderContext loader, Activity activity, String adId, String placementId,
                               RewardAdListener loadListener, LoadCallback statusCallback, boolean autoLoad) {
        this.loader = loader;
        this.activity = activity;
        this.adId = adId;
        this.placementId = placementId;
        this.loadListener = loadListener;
        this.statusCallback = statusCallback;
        this.autoLoad = autoLoad;
    }

    @Override
    public void onError(final int code, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //上报广告报错信息到服务器
                AdTrackHelper.trackError("http://track.adserver.example/error/log", activity, adId, placementId, 4
                        , "chuanshanjia", code + "");
                TextBuilder.appendAndLog(new StringBuilder("code:B").append(code).append("---message:B"), message,
                        "showRewardVodeoError");
                loadListener.onLoadError("csj" + code, message);
                statusCallback.onFail();
            }
        });

    }

    @Override
    public void onRewardVideoAdLoad(final TTRewardVideoAd ttRewardVideoAd) {
        // A load that arrives after the activity is destroyed or finishing counts as a failure.
        // The isDestroyed() check is made only from API 17, where that method exists.
        if (activity == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) || activity.isFinishing()) {
            statusCallback.onFail();
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //广告请求成功回调上报
                AdTrackHelper.track("http://track.adserver.example/track/event/request_success", activity, adId, placementId, 4
                        , "chuanshanjia");
                loader.bindRewardVideo(activity, autoLoad, adId, placementId, ttRewardVideoAd, loadListener, statusCallback);
                // The ad is stored on the loader only after binding, and both callbacks hear
                // success after that, so when onLoad fires loader.rewardVideoAd already holds this
                // ad.
                loader.rewardVideoAd = ttRewardVideoAd;
                statusCallback.onSuccess("chuanshanjia");
                loadListener.onLoad();
            }
        });
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

    }
}
