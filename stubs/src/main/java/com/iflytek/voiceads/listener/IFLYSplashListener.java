/* Stand-in for the iFlytek splash listener (com.iflytek.voiceads.listener.IFLYSplashListener). */
package com.iflytek.voiceads.listener;

import com.iflytek.voiceads.config.AdError;

public interface IFLYSplashListener {
    void onAdFailed(AdError error);

    void onAdDismissed();

    void onAdShow();

    void onAdClick();

    void onNoAd();
}
