/*
 * Stand-in for the ad SDK's missing reward video listener used by the network handlers
 * (com.kc.openset.RewardAdListener). onLoadError is one network's failure, onError the final one;
 * the keys are AdTrackHelper's reward keys. One name per event.
 */
package com.kc.openset;

public interface RewardAdListener {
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
