/*
 * Bridges the GDT reward-video SDK to the app's RewardAdListener and LoadCallback. Each SDK event
 * is tracked with the same posId, promoteId and "guangdiantong" tag and then forwarded. Most
 * handlers post their work to the activity's UI thread, while onADLoad, onADShow and the reward
 * report in onReward run on whatever thread the SDK calls from. The shared GdtRewardHolder
 * supplies the user id and whether rewards are verified, and rewardEnabled decides whether an
 * exposure also reports reward input.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.os.Build;

import com.kc.openset.RewardAdListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.download.ErrorLogger;
import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AdTrackHelper;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class GdtRewardVideoListener  implements RewardVideoADListener {

    /**
     * Read-only here: userId feeds the reward-input and reward reports, and verifyReward gates the
     * reward report.
     */
    public final GdtRewardHolder rewardConfig;

    public final Activity activity;

    public final LoadCallback loadCallback;

    public final String posId;

    public final String promoteId;

    public final RewardAdListener rewardAdListener;

    /**
     * When true, each exposure also reports posId as reward input, with the user id appended when
     * one is present.
     */
    public final boolean rewardEnabled;

    public GdtRewardVideoListener(GdtRewardHolder rewardConfig, Activity activity, LoadCallback loadCallback, String posId, String promoteId, RewardAdListener rewardAdListener, boolean rewardEnabled) {
        this.rewardConfig = rewardConfig;
        this.activity = activity;
        this.loadCallback = loadCallback;
        this.posId = posId;
        this.promoteId = promoteId;
        this.rewardAdListener = rewardAdListener;
        this.rewardEnabled = rewardEnabled;
    }

    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public void onADClick() {
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AdTrackHelper.trackEvent("http://track.adserver.example/track/event/click", GdtRewardVideoListener.this.activity, GdtRewardVideoListener.this.posId, GdtRewardVideoListener.this.promoteId, 4, "guangdiantong");
                GdtRewardVideoListener.this.rewardAdListener.onClick();
            }
        });
    }

    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public void onADClose() {
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AdTrackHelper.trackEvent("http://track.adserver.example/track/event/close", GdtRewardVideoListener.this.activity, GdtRewardVideoListener.this.posId, GdtRewardVideoListener.this.promoteId, 4, "guangdiantong");
                // Close, video end and reward all pass the key that AdTrackHelper.getRewardKey
                // returns for posId.
                GdtRewardVideoListener.this.rewardAdListener.onClose(AdTrackHelper.getRewardKey(GdtRewardVideoListener.this.posId));
            }
        });
    }

    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public void onADExpose() {
        this.activity.runOnUiThread(new Runnable() {
           @Override // java.lang.Runnable
           public void run() {
                AdTrackHelper.trackEvent("http://track.adserver.example/track/event/imp", GdtRewardVideoListener.this.activity, GdtRewardVideoListener.this.posId, GdtRewardVideoListener.this.promoteId, 4, "guangdiantong");
                if (GdtRewardVideoListener.this.rewardEnabled) {
                    // 有用户 id 时附加到上报地址
                    String input = GdtRewardVideoListener.this.posId;
                    // Example: posId "p1" with userId "u9" reports "p1?userId=u9", while a null or
                    // empty userId reports just "p1".
                    if (GdtRewardVideoListener.this.rewardConfig.userId != null && !GdtRewardVideoListener.this.rewardConfig.userId.equals("")) {
                        input = input + "?userId=" + GdtRewardVideoListener.this.rewardConfig.userId;
                    }
                    AdTrackHelper.reportRewardInput("https://api.adserver.example/reward/input/", input);
                }
                GdtRewardVideoListener.this.rewardAdListener.onVideoStart();
            }
        });
    }

    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public void onADLoad() {
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices skip that check
        // and rely on the null and isFinishing checks.
        if (this.activity != null && ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !this.activity.isDestroyed()) && !this.activity.isFinishing())) {
            AdTrackHelper.trackEvent("http://track.adserver.example/track/event/request_success", this.activity, this.posId, this.promoteId, 4, "guangdiantong");
            // A live activity gets success reported to loadCallback before the listener's onLoad.
            // A missing, destroyed or finishing activity is reported only as a load failure, with
            // no tracking and no listener call.
            this.loadCallback.onSuccess("guangdiantong");
            this.rewardAdListener.onLoad();
            return;
        }
        this.loadCallback.onFail();
    }

    /**
     * Caching is not forwarded; the listener learns of a ready ad only through onLoad.
     */
    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public void onVideoCached() {
    }

    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public void onVideoComplete() {
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                GdtRewardVideoListener.this.rewardAdListener.onVideoEnd(AdTrackHelper.getRewardKey(GdtRewardVideoListener.this.posId));
            }
        });
    }

    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public void onADShow() {
        // Unlike the other events, this one is not tracked and is forwarded directly on the SDK's
        // calling thread.
        this.rewardAdListener.onShow();
    }

    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public void onError(AdError adError) {
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // The error steps run in order: tracking, log, listener onError, then
                // loadCallback.onFail. The listener code is "gdt" followed by the numeric code, so
                // 5004 gives "gdt5004".
                AdTrackHelper.trackError("http://track.adserver.example/error/log", GdtRewardVideoListener.this.activity, GdtRewardVideoListener.this.posId, GdtRewardVideoListener.this.promoteId, 4, "guangdiantong", adError.getErrorCode() + "");
                ErrorLogger.log("showRewardVodeoError", TextBuilder.newBuilder("code:A").append(adError.getErrorCode()).append("---message:").append(adError.getErrorMsg()).toString());
                GdtRewardVideoListener.this.rewardAdListener.onError(TextBuilder.newBuilder("gdt").append(adError.getErrorCode()).toString(), adError.getErrorMsg());
                GdtRewardVideoListener.this.loadCallback.onFail();
            }
        });
    }

    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public void onReward(Map<String, Object> map) {
        // When verifyReward is set, the reward is reported with userId and posId on the calling
        // thread before the listener callback is posted.
        if (this.rewardConfig.verifyReward) {
            AdTrackHelper.reportReward(this.rewardConfig.userId, this.posId);
        }
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                GdtRewardVideoListener.this.rewardAdListener.onReward(AdTrackHelper.getRewardKey(GdtRewardVideoListener.this.posId));
            }
        });
    }
}
