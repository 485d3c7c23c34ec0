/*
 * Runs the reward ad that unlocks playback. onLoad shows the ad as soon as it is loaded, onReward
 * adds one to the stored unlock count and marks the activity unlocked, and onClose then resumes
 * playback only if the reward was earned. A failed ad shows a toast asking the user to try the
 * unlock again later.
 */
package com.kc.openset.dialog;

import android.widget.Toast;

import com.kc.openset.RewardAdListener;
import com.kc.openset.util.AdTrackHelper;
import com.kc.openset.ximalaya.OSETXMLADetailsActivity;

public class UnlockListener implements RewardAdListener {

    public final OSETXMLADetailsActivity activity;

    public UnlockListener(OSETXMLADetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReward(String key) {
        // The count is read and then written, so it rises by one per reward; for example, 2
        // becomes 3.
        AdTrackHelper.setUnlockCount(activity.hostActivity, AdTrackHelper.getUnlockCount(activity.hostActivity) + 1);
        OSETXMLADetailsActivity.setUnlocked(activity, true);
    }

    @Override
    public void onLoadError(String code, String message) {

    }

    @Override
    public void onClose(String key) {
        // Closing the ad without earning the reward leaves the player paused.
        if (activity.unlocked) {
            activity.player.play();
        }
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onError(String code, String message) {
        Toast.makeText(activity.hostActivity, "请稍后再次尝试解锁声音~", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onLoad() {
        activity.rewardAd.show(activity.hostActivity);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoEnd(String key) {

    }
}
