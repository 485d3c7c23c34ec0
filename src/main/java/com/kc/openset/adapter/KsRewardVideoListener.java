/*
 * Handles the load result of a rewarded video request and, on success, connects the first ad's
 * playback events to the app's RewardAdListener. A non-empty list stores the ad on the
 * KuaishouAdLoader, installs an interaction listener and then signals loadCallback.onSuccess and
 * callback.onLoad. A null or empty list is tracked and reported as an error. The playback handlers
 * post their work to the UI thread; close, start and click send a tracking event before notifying
 * the callback. Tracking calls share slotId, traceId, the constant 4 and a fixed platform tag, and
 * the loader supplies the app key and initialized flag that playback reads.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

import com.kc.openset.RewardAdListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.download.ErrorLogger;
import com.kc.openset.util.AdTrackHelper;
import com.kc.openset.text.TextBuilder;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

public class KsRewardVideoListener implements KsLoadManager.RewardVideoAdListener {
    /**
     * When true, the start of playback also reports the slot id, plus the loader's app key as
     * userId when that key is non-empty, to the reward input endpoint.
     */
    public final boolean sendUserInput;
    public final RewardAdListener callback;
    public final LoadCallback loadCallback;
    public final Activity activity;
    public final String slotId;
    public final String traceId;
    /**
     * Shared with the playback handlers: it receives the loaded ad and provides appKey and the
     * initialized flag.
     */
    public final KuaishouAdLoader loader;

    public KsRewardVideoListener(KuaishouAdLoader loader, Activity activity, String slotId, String traceId, RewardAdListener callback, LoadCallback loadCallback, boolean sendUserInput) {
        this.loader = loader;
        this.activity = activity;
        this.slotId = slotId;
        this.traceId = traceId;
        this.callback = callback;
        this.loadCallback = loadCallback;
        this.sendUserInput = sendUserInput;
    }


    @Override
    public void onError(final int code, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The error log receives only the numeric code as text; the message is logged
                // locally on the next line.
                AdTrackHelper.trackError("http://track.adservice.example/error/log",  activity, slotId, traceId, 4,"kuaishou", TextBuilder.appendToString(new StringBuilder(), code, ""));
                TextBuilder.appendAndLog(TextBuilder.newBuilder("code:K").append(code).append("---code:message:"),message,"showRewardVideoError");
                // The callback's code is "ks" followed by the number, e.g. 40003 gives "ks40003".
                callback.onError(TextBuilder.newBuilder("ks").append(code).toString(), message);
                loadCallback.onFail();
            }
        });
    }

    /**
     * The request result value is ignored; the outcome comes only through onError and
     * onRewardVideoAdLoad.
     */
    @Override
    public void onRequestResult(int i) {

    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {

        if (list != null && list.size() > 0) {
            Log.e("oset-reward", "onRewardVideoAdLoad-1");

            AdTrackHelper.trackEvent("http://track.adservice.example/track/event/request_success", activity, slotId, traceId, 4, "kuaishou");

            // Only the first ad in the list is used, and any further ads are dropped.
            KsRewardVideoAd ksRewardVideoAd = list.get(0);
            // The ad is stored before onSuccess fires, so code reacting to the load finds it in the
            // loader.
            loader.rewardVideoAd = ksRewardVideoAd;
            ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            AdTrackHelper.trackEvent("http://track.adservice.example/track/event/close", activity, slotId, traceId, 4, "kuaishou");
                            // Close passes the slot key derived from slotId, the same key that
                            // onVideoEnd and onReward receive.
                            callback.onClose(AdTrackHelper.getSlotKey(slotId));
                        }
                    });
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A playback failure only logs the code and extra value and fails the
                            // load callback; it sends no tracking event and makes no
                            // callback.onError call.
                            ErrorLogger.logError("showRewardVideoError",TextBuilder.newBuilder("code:K").append(code).append("---code:message:").append(extra).toString());
                            loadCallback.onFail();
                        }
                    });

                }

                @Override
                public void onVideoSkipToEnd(long l) {

                }

                @Override
                public void onVideoPlayStart() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Report the reward play, adding the user id when one is set
                            if (sendUserInput) {
                                String input = slotId;
                                String appKey = loader.appKey;
                                if (appKey!=null&&!appKey.equals("")) {
                                    // For example, slotId "S1" with app key "K9" gives
                                    // "S1?userId=K9", while a null or empty key leaves "S1".
                                    input+="?userId="+loader.appKey;
                                }
                                AdTrackHelper.reportRewardInput("https://api.adservice.example/reward/input/", input);
                            }

                            AdTrackHelper.trackEvent("http://track.adservice.example/track/event/imp", activity, slotId, traceId, 4, "kuaishou");
                            // onShow and onVideoStart fire together, after the impression has been
                            // tracked.
                            callback.onShow();
                            callback.onVideoStart();
                        }
                    });
                }

                @Override
                public void onVideoPlayEnd() {
                    Log.e("oset-reward", "onVideoPlayEnd-1");
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The end of playback only notifies the callback; the reward comes
                            // separately through onRewardVerify.
                            callback.onVideoEnd(AdTrackHelper.getSlotKey(slotId));
                        }
                    });
                    Log.e("oset-reward", "onVideoPlayEnd-2");
                }

                @Override
                public void onRewardVerify() {
                    // Verification is reported on the SDK's thread and only once the loader is
                    // initialized. The reward callback below is posted either way.
                    if (loader.initialized) {
                        AdTrackHelper.reportRewardVerify(loader.appKey, slotId);
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The reward is granted whether or not verification was reported
                            // above.
                            callback.onReward(AdTrackHelper.getSlotKey(slotId));
                        }
                    });

                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {

                }

                @Override
                public void onAdClicked() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The click is tracked before callback.onClick so the report is sent
                            // even if the app reacts by leaving the screen.
                            AdTrackHelper.trackEvent("http://track.adservice.example/track/event/click", activity, slotId, traceId, 4, "kuaishou");
                            callback.onClick();
                        }
                    });
                }
            });
            // Unlike the other callbacks here, onSuccess and onLoad run on the SDK's calling thread
            // rather than being posted to the UI thread.
            loadCallback.onSuccess("kuaishou");


            // onLoad comes after onSuccess, so the load callback sees success before the app is
            // told the ad is ready.
            callback.onLoad();
            Log.e("oset-reward", "onRewardVideoAdLoad-2");
        }else{
            // A null or empty result is handled on the UI thread like onError, but with fixed
            // error strings and the bare code "ks".
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdTrackHelper.trackError("http://track.adservice.example/error/log",  activity, slotId, traceId, 4,"kuaishou", "ks_shuju_null");
                    ErrorLogger.logError("showRewardVideoError","code:K---code:message:数据为空");
                    callback.onError("ks", "数据为空");
                    loadCallback.onFail();
                }
            });
        }
    }

}
