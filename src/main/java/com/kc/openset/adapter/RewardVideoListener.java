/*
 * Adapts ODVideoListener rewarded-video events to the app's RewardAdListener and the load
 * callback, and tracks each step. Load, failure, show, click and close post to the activity's UI
 * thread, send their tracking event and then notify. onLoad reports success to loadCallback before
 * calling callback.onLoad. The end of the video both grants the reward and signals video end,
 * after reward verification is reported on the calling thread when adInfo is initialized. Tracking
 * calls share slotId, traceId, the constant 4 and adInfo.platform.
 */
package com.kc.openset.adapter;

import android.app.Activity;

import com.kc.openset.RewardAdListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.util.AdTrackHelper;
import com.kc.openset.text.TextBuilder;
import com.od.util.ODVideoListener;

public class RewardVideoListener implements ODVideoListener {
    /**
     * When true, onShow reports the slot id, with adInfo.appId appended as userId when it is
     * non-empty.
     */
    public final boolean sendUserInput;
    public final String slotId;
    public final Activity activity;
    public final RewardAdListener callback;
    public final String traceId;
    public final LoadCallback loadCallback;
    /**
     * Supplies the platform tag, the appId and the initialized flag that gates reward
     * verification.
     */
    public final OpenDspConfig adInfo;

    public RewardVideoListener(OpenDspConfig adInfo, String slotId, Activity activity, RewardAdListener callback, String traceId, LoadCallback loadCallback, boolean  sendUserInput) {
        this.adInfo = adInfo;
        this.slotId = slotId;
        this.activity = activity;
        this.callback = callback;
        this.traceId = traceId;
        this.loadCallback = loadCallback;
        this.sendUserInput = sendUserInput;
    }

    @Override
    public void onLoad() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Request success is tracked at load time here, unlike the show-time tracking in
                // the non-video listeners.
                AdTrackHelper.trackEvent("http://track.adservice.example/track/event/request_success", activity, slotId, traceId, 4,adInfo.platform);
                // The platform string is passed to onSuccess so the load callback knows which
                // source filled the slot.
                loadCallback.onSuccess(adInfo.platform);
                callback.onLoad();
            }
        });
    }

    @Override
    public void onNo(final int code, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTrackHelper.trackError("http://track.adservice.example/error/log",  activity, slotId, traceId, 4,adInfo.platform, TextBuilder.appendToString(new StringBuilder(), code, ""));
                TextBuilder.appendAndLog(TextBuilder.newBuilder("code:S").append(code).append("---message:"),message,"showRewardError");
                // The platform and numeric code are concatenated, e.g. "p" and 7 give "p7".
                callback.onError(adInfo.platform + code, message);
                loadCallback.onFail();
            }
        });
    }

    @Override
    public void onShow() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Report the reward play, adding the user id when one is set
                if (sendUserInput) {

                    String input = slotId;
                    String appId = adInfo.appId;
                    if (appId!=null&&!appId.equals("")) {
                        // For example, slot "S1" with appId "A2" gives "S1?userId=A2"; a null or
                        // empty appId leaves "S1".
                        input+="?userId="+adInfo.appId;
                    }
                    AdTrackHelper.reportRewardInput("https://api.adservice.example/reward/input/", input);
                }

                AdTrackHelper.trackEvent("http://track.adservice.example/track/event/imp", activity, slotId, traceId, 4,adInfo.platform);
                callback.onShow();
                // onShow comes before onVideoStart, both after the impression has been tracked.
                callback.onVideoStart();
            }
        });
    }

    @Override
    public void onClick() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AdTrackHelper.trackEvent("http://track.adservice.example/track/event/click", activity, slotId, traceId, 4, adInfo.platform);
                callback.onClick();
            }
        });
    }


    @Override
    public void onVideoEnd() {
        // Verification runs on the caller's thread and only when adInfo is initialized, before the
        // UI post below.
        if (adInfo.initialized) {
            AdTrackHelper.reportRewardVerify(adInfo.appId,slotId);
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // onReward is called before onVideoEnd, both with the same slot key, so the reward
                // is granted whenever the video reaches its end.
                callback.onReward(AdTrackHelper.getSlotKey(slotId));
                callback.onVideoEnd(AdTrackHelper.getSlotKey(slotId));
            }
        });
    }

    /**
     * Skips are ignored, so a skipped video produces no reward through this method.
     */
    @Override
    public void onVideoSkip() {

    }

    @Override
    public void onClose() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTrackHelper.trackEvent("http://track.adservice.example/track/event/close", activity, slotId, traceId, 4, adInfo.platform);

                callback.onClose(AdTrackHelper.getSlotKey(slotId));
            }
        });
    }
}
