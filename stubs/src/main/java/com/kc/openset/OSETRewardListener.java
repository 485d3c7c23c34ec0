/*
 * Stand-in for the ad SDK's public reward video listener (com.kc.openset.OSETRewardListener):
 * onLoadError is one network's failure, onError the final one; OSETRewardVideo hands a
 * RewardAdListener on to it.
 */
package com.kc.openset;

public interface OSETRewardListener {
    void onLoad();

    void onShow();

    void onVideoStart();

    void onClick();

    void onVideoEnd(String key);

    void onReward(String key);

    void onClose(String key);

    void onError(String code, String message);

    void onLoadError(String code, String message);
}
