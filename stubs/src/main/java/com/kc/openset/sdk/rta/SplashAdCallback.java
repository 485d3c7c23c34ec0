/* Stand-in for the ad SDK's missing RTA splash callback (com.kc.openset.sdk.rta.SplashAdCallback). */
package com.kc.openset.sdk.rta;

public interface SplashAdCallback {
    void onClick();

    void onClose();

    void onError(String code, String message);

    void onShow();
}
