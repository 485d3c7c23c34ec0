/*
 * Stand-in for a Kuaishou interstitial ad (com.kwad.sdk.api.KsInterstitialAd): showing it lays a
 * blank view over the activity and reports the show; a tap reports a click; after SHOW_MILLIS the
 * view goes and the close is reported.
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class KsInterstitialAd {

    public static final long SHOW_MILLIS = 5000;

    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The play config is ignored here, while the SDK applies its settings, such as sound.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        final AdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        final FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onAdClicked();
            }
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        l.onAdShow();
        KsLoadManager.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                l.onAdClosed();
                l.onPageDismiss();
            }
        }, SHOW_MILLIS);
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onSkippedAd();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }
}
