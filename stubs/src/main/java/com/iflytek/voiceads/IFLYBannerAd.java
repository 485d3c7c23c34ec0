/*
 * Stand-in for the iFlytek banner (com.iflytek.voiceads.IFLYBannerAd): a blank view. loadAd answers a
 * moment later: an empty ad unit id fails, any other is received and shown; a tap reports a click.
 */
package com.iflytek.voiceads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.listener.IFLYAdListener;

import java.util.HashMap;
import java.util.Map;

public class IFLYBannerAd extends FrameLayout {

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private final Map<String, Object> parameters = new HashMap<>();

    IFLYBannerAd(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight(150);
    }

    public static IFLYBannerAd createBannerAd(Activity activity, String adUnitId) {
        return new IFLYBannerAd(activity, adUnitId);
    }

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    public void setParameter(String key, boolean value) {
        parameters.put(key, value);
    }

    public void loadAd(final IFLYAdListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Answers on the main thread without asking any ad server, unlike the iFlytek SDK,
                // so every non-empty ad unit id succeeds.
                if (adUnitId == null || adUnitId.isEmpty()) {
                    listener.onAdFailed(new AdError(70200, "没有可展示的广告"));
                    return;
                }
                listener.onAdReceive();
                listener.onAdShow();
            }
        });
    }
}
