/*
 * Stand-in for the Sigmob splash ad (com.sigmob.windad.Splash.WindSplashAD). loadAndShow: a moment
 * later an empty placement id fails; any other loads, puts a blank view into the container and
 * reports the show; a tap reports a click; after SHOW_MILLIS the view goes (unless auto hide is
 * off) and the close is reported.
 */
package com.sigmob.windad.Splash;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;

public class WindSplashAD {

    public static final long SHOW_MILLIS = 5000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAndShow(final ViewGroup container) {
        final String id = request.placementId;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (id == null || id.isEmpty()) {
                    listener.onSplashAdLoadFail(new WindAdError(600100, "没有可展示的广告"), id);
                    return;
                }
                listener.onSplashAdLoadSuccess(id);
                // The ad is a plain grey view with no skip control, so onSplashAdSkip and
                // onSplashAdShowError are never called here, unlike Sigmob's splash, whose skip
                // button reports a skip.
                final View view = new View(container.getContext());
                view.setBackgroundColor(Color.LTGRAY);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSplashAdClick(id);
                    }
                });
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onSplashAdShow(id);
                MAIN.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!request.disableAutoHideAd) {
                            container.removeView(view);
                        }
                        listener.onSplashAdClose(id);
                    }
                }, SHOW_MILLIS);
            }
        });
    }
}
