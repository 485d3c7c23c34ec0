/*
 * Bridges Sigmob reward-video callbacks to the app's RewardAdListener and the loader's
 * LoadCallback. Each event that reaches the listener is posted to the activity's UI thread,
 * usually after a tracking event is sent through AdTrackHelper. Load and play errors are also
 * logged through ErrorLogger and then fail the callback. Rewards can be verified for the
 * configured user id.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.os.Build;

import com.kc.openset.RewardAdListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.download.ErrorLogger;
import com.kc.openset.util.AdTrackHelper;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

public class SigmobRewardListener implements WindRewardVideoAdListener {

    /**
     * All fields are set once in the constructor. Only onRewardAdLoadSuccess checks activity for
     * null; every other callback calls runOnUiThread on it directly.
     */
    public final Activity activity;
    public final SigmobRewardConfig config;
    public final LoadCallback callback;
    public final String adId;
    public final String traceId;
    public final RewardAdListener listener;
    public final boolean showUserId;

    public SigmobRewardListener(SigmobRewardConfig config, Activity activity, LoadCallback callback, String adId, String traceId, RewardAdListener listener, boolean showUserId) {
        this.config = config;
        this.activity = activity;
        this.callback = callback;
        this.adId = adId;
        this.traceId = traceId;
        this.listener = listener;
        this.showUserId = showUserId;
    }

    /**
     * Preload results are ignored, so only the load callbacks below drive the callback and the
     * listener.
     */
    @Override
    public void onRewardAdPreLoadSuccess(String placementId) {

    }

    @Override
    public void onRewardAdPreLoadFail(String placementId) {

    }

    @Override
    public void onRewardAdLoadSuccess(String placementId) {
        // By operator precedence this reads: null, or (API 17+ and destroyed), or finishing. Below
        // API 17 only isFinishing is checked. This onFail runs on the calling thread, not the UI
        // thread.
        if (activity == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed() || activity.isFinishing()) {
            callback.onFail();
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTrackHelper.trackEvent("http://track.adtracker.example/track/event/request_success", activity, adId, traceId, 4, "sigmob");
                // The callback learns of success before the listener's onLoad, and both run on the
                // UI thread.
                callback.onSuccess("sigmob");
                listener.onLoad();
            }
        });

    }

    @Override
    public void onRewardAdPlayStart(String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showUserId) {
                    // Report the reward input for this ad, with the user id when one is set
                    String urlAppend = adId;
                    // For example, adId "a1" with userId "u9" sends "a1?userId=u9", while a null
                    // or empty userId sends just "a1".
                    if (config.userId != null && !config.userId.equals("")) {
                        urlAppend += "?userId=" + config.userId;
                    }
                    AdTrackHelper.sendRewardInput("https://api.adtracker.example/reward/input/", urlAppend);
                }
                AdTrackHelper.trackEvent("http://track.adtracker.example/track/event/imp", activity, adId, traceId, 4, "sigmob");
                // The impression is tracked first, then onShow and onVideoStart both fire for this
                // one play-start event.
                listener.onShow();
                listener.onVideoStart();
            }
        });
    }

    @Override
    public void onRewardAdPlayEnd(String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onVideoEnd(AdTrackHelper.getAdKey(adId));
            }
        });

    }

    @Override
    public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTrackHelper.trackError("http://track.adtracker.example/error/log", activity, adId, traceId, 4, "sigmob", windAdError.getErrorCode() + "");
                ErrorLogger.logError("showRewardVodeoError", "code:E" + windAdError.getErrorCode() + "---message:" + windAdError.getMessage());
                // The listener's code is the numeric error code prefixed with "sig", so code 600
                // becomes "sig600", while the log message uses an "E" prefix.
                listener.onError("sig" + windAdError.getErrorCode(), windAdError.getMessage());
                callback.onFail();

            }
        });

    }

    @Override
    public void onRewardAdClosed(String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTrackHelper.trackEvent("http://track.adtracker.example/track/event/close", activity, adId, traceId, 4, "sigmob");
                listener.onClose(AdTrackHelper.getAdKey(adId));
            }
        });

    }

    @Override
    public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
        // Verification runs on the SDK's calling thread before onReward is posted, and only when
        // rewardEnabled is set. onReward fires either way.
        if (config.rewardEnabled) {
            AdTrackHelper.verifyReward(config.userId, adId);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onReward(AdTrackHelper.getAdKey(adId));
            }
        });

    }

    @Override
    public void onRewardAdClicked(String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTrackHelper.trackEvent("http://track.adtracker.example/track/event/click", activity, adId, traceId, 4, "sigmob");
                listener.onClick();
            }
        });
    }

    @Override
    public void onRewardAdLoadError(WindAdError windAdError, String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTrackHelper.trackError("http://track.adtracker.example/error/log", activity, adId, traceId, 4, "sigmob", windAdError.getErrorCode() + "");
                ErrorLogger.logError("showRewardVodeoError", "code:E" + windAdError.getErrorCode() + "---message:" + windAdError.getMessage());
                listener.onError("sig" + windAdError.getErrorCode(), windAdError.getMessage());
                // This is the same sequence as a play error: the error is tracked, logged and
                // passed to the listener, then the load callback fails.
                callback.onFail();
            }
        });

    }
}
