/* Stand-in for the iFlytek banner listener (com.iflytek.voiceads.listener.IFLYAdListener). */
package com.iflytek.voiceads.listener;

import com.iflytek.voiceads.config.AdError;

public interface IFLYAdListener {
    void onAdReceive();

    void onAdFailed(AdError error);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
