/* Stand-in for the ad SDK's missing own ("fp") reward video listener (com.kc.openset.sdk.mat.MatAdListener). */
package com.kc.openset.sdk.mat;

public interface MatAdListener {
    void onLoad();

    void onShow();

    void onClick();

    void onVideoEnd();

    void onClose();

    void onError(String code, String message);
}
