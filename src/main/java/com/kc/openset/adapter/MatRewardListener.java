/*
 * Forwards reward-ad events from the MatAdListener interface to the app's RewardAdListener and
 * LoadCallback, tracking each with the "fp" tag. Unlike the other listeners, these handlers call
 * straight through on the SDK's thread, and only the reward callback is posted to the UI thread.
 * The shared GdtRewardHolder supplies userId and verifyReward, and rewardEnabled decides whether a
 * show also reports reward input.
 */
package com.kc.openset.adapter;

import android.app.Activity;

import com.kc.openset.RewardAdListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.download.ErrorLogger;
import com.kc.openset.sdk.mat.MatAdListener;
import com.kc.openset.util.AdTrackHelper;

public class MatRewardListener implements MatAdListener {

    public final GdtRewardHolder rewardConfig;

    public final RewardAdListener listener;

    public final Activity activity;

    public final String posId;

    public final String promoteId;

    public final boolean rewardEnabled;

    public final LoadCallback loadCallback;

    public MatRewardListener(GdtRewardHolder rewardConfig, RewardAdListener rewardAdListener, Activity activity, String posId, String promoteId, boolean rewardEnabled, LoadCallback loadCallback) {
        this.rewardConfig = rewardConfig;
        this.listener = rewardAdListener;
        this.activity = activity;
        this.posId = posId;
        this.promoteId = promoteId;
        this.rewardEnabled = rewardEnabled;
        this.loadCallback = loadCallback;
    }

    @Override // com.kc.openset.sdk.mat.MatAdListener
    public void onClick() {
        AdTrackHelper.trackEvent("http://track.adserver.example/track/event/click", this.activity, this.posId, this.promoteId, 4, "fp");
        this.listener.onClick();
    }

    @Override // com.kc.openset.sdk.mat.MatAdListener
    public void onClose() {
        AdTrackHelper.trackEvent("http://track.adserver.example/track/event/close", this.activity, this.posId, this.promoteId, 4, "fp");
        this.listener.onClose(AdTrackHelper.getRewardKey(this.posId));
    }

    @Override // com.kc.openset.sdk.mat.MatAdListener
    public void onError(String errorCode, String errorMsg) {
        AdTrackHelper.trackError("http://track.adserver.example/error/log", this.activity, this.posId, this.promoteId, 4, "fp", errorCode);
        // Example: errorCode "1001" is logged as "code:fp1001---message:" followed by the message,
        // and reaches the listener as "fp1001".
        ErrorLogger.log("showRewardVodeoError", "code:fp" + errorCode + "---message:" + errorMsg);
        this.listener.onError("fp" + errorCode, errorMsg);
        this.loadCallback.onFail();
    }

    @Override // com.kc.openset.sdk.mat.MatAdListener
    public void onLoad() {
        AdTrackHelper.trackEvent("http://track.adserver.example/track/event/request_success", this.activity, this.posId, this.promoteId, 4, "fp");
        // Success goes to loadCallback before the listener's onLoad.
        this.loadCallback.onSuccess("fp");
        this.listener.onLoad();
    }

    @Override // com.kc.openset.sdk.mat.MatAdListener
    public void onShow() {
        // The listener hears onShow before the impression is tracked, and hears onVideoStart only
        // after any reward-input report.
        this.listener.onShow();
        AdTrackHelper.trackEvent("http://track.adserver.example/track/event/imp", this.activity, this.posId, this.promoteId, 4, "fp");
        if (this.rewardEnabled) {
            // 有用户 id 时附加到上报地址
            String input = this.posId;
            if (this.rewardConfig.userId != null && !this.rewardConfig.userId.equals("")) {
                // posId "p1" with userId "u9" becomes "p1?userId=u9"; a null or empty userId
                // leaves "p1".
                input = input + "?userId=" + this.rewardConfig.userId;
            }
            AdTrackHelper.reportRewardInput("https://api.adserver.example/reward/input/", input);
        }
        this.listener.onVideoStart();
    }

    @Override // com.kc.openset.sdk.mat.MatAdListener
    public void onVideoEnd() {
        if (this.rewardConfig.verifyReward) {
            // With verifyReward set, the reward report goes out before either listener callback.
            AdTrackHelper.reportReward(this.rewardConfig.userId, this.posId);
        }
        // runOnUiThread runs the task at once when already on the UI thread, so onReward then
        // comes before onVideoEnd. From another thread the task is queued, and onVideoEnd may
        // arrive first.
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                MatRewardListener.this.listener.onReward(AdTrackHelper.getRewardKey(MatRewardListener.this.posId));
            }
        });
        this.listener.onVideoEnd(AdTrackHelper.getRewardKey(this.posId));
    }
}
