/*
 * Receives YmLoadManager reward-ad events. The constructor keeps only the activity; the other
 * arguments are accepted but not stored.
 */
package com.kc.openset.adapter;

import android.app.Activity;

import com.iBookStar.YmLoadManager;
import com.kc.openset.RewardAdListener;
import com.kc.openset.callback.LoadCallback;

public class YmRewardListener implements YmLoadManager.RewardAdListener {

    public final Activity activity;

    public YmRewardListener(RewardAdHolder config, Activity activity, String url, String adId, RewardAdListener listener, LoadCallback callback, boolean showUserId) {
        this.activity = activity;
    }
}
