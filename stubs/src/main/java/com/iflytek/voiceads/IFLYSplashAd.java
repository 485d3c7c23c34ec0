/*
 * Stand-in for the iFlytek splash (com.iflytek.voiceads.IFLYSplashAd): a blank view the caller puts
 * into its container. loadAd answers a moment later: an empty ad unit id fails, any other is shown;
 * a tap reports a click; after the "count_down" parameter's seconds (5 unless set) the dismiss.
 */
package com.iflytek.voiceads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.listener.IFLYSplashListener;

public class IFLYSplashAd extends FrameLayout {

    private final String adUnitId;
    private final IFLYSplashListener listener;
    private int countDown = 5;

    public IFLYSplashAd(Activity activity, String adUnitId, final IFLYSplashListener listener) {
        super(activity);
        this.adUnitId = adUnitId;
        this.listener = listener;
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
    }

    public void setParameter(String key, String value) {
    }

    public void setParameter(String key, int value) {
        if ("count_down".equals(key)) {
            countDown = value;
        }
    }

    public void setParameter(String key, boolean value) {
    }

    public void loadAd() {
        IFLYBannerAd.MAIN.post(new Runnable() {
            @Override
            public void run() {
                // No ad server is asked here, unlike the iFlytek SDK, so every non-empty id shows;
                // a tap does not end the splash, only the timer does.
                if (adUnitId == null || adUnitId.isEmpty()) {
                    listener.onAdFailed(new AdError(70200, "没有可展示的广告"));
                    return;
                }
                listener.onAdShow();
                IFLYBannerAd.MAIN.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdDismissed();
                    }
                }, countDown * 1000L);
            }
        });
    }
}
