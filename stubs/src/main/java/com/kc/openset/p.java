/*
 * Stand-in for the ad SDK's public reward video listener (com.kc.openset.p, called only under these
 * names): a = reward, b = one network's failure, o = close, u = video end; j hands a RewardAdListener
 * on to it.
 */
package com.kc.openset;

public interface p {
    void onLoad();

    void onShow();

    void onVideoStart();

    void onClick();

    void u(String key);

    void a(String key);

    void o(String key);

    void onError(String code, String message);

    void b(String code, String message);
}
