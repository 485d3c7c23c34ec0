/*
 * Stand-in for the ad SDK's missing ad listener (com.kc.openset.OSETListener) for splash, banner and
 * interstitial ads. onLoadError is one network's failure (the SDK then tries the next); onError is the final
 * failure. One name per event.
 */
package com.kc.openset;

public interface OSETListener {
    void onShow();

    void onClick();

    void onClose();

    void onError(String code, String message);

    void onLoadError(String code, String message);
}
