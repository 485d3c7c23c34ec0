/*
 * Handles a Kuaishou interstitial load and shows the ad as soon as it arrives. A load error is
 * tracked, logged and forwarded on the UI thread, then marked failed. On a successful load the
 * activity is checked first and an empty result counts as failure. Otherwise the first ad gets an
 * interaction listener that tracks and forwards click, close and show, and is then shown with
 * sound on. loadCallback is told only of failures in this listener; success reaches the app
 * through tracking and the listener's onShow.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.Nullable;

import com.kc.openset.OSETListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.download.ErrorLogger;
import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AdTrackHelper;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

public class KuaishouInterstitialListener implements KsLoadManager.InterstitialAdListener {

    public final Activity activity;

    public final String posId;

    public final String promoteId;

    public final OSETListener listener;

    public final LoadCallback loadCallback;

    public KuaishouInterstitialListener(KuaishouAdLoader kuaishouAdLoader, Activity activity, String posId, String promoteId, OSETListener listener, LoadCallback loadCallback) {
        this.activity = activity;
        this.posId = posId;
        this.promoteId = promoteId;
        this.listener = listener;
        this.loadCallback = loadCallback;
    }

    @Override // com.kwad.sdk.api.KsLoadManager.InterstitialAdListener
    public void onError(int code, String message) {
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // Example: code 40003 reaches the listener as "ks40003", and the log line starts
                // with "code:K40003---message:".
                AdTrackHelper.trackError("http://track.adserver.example/error/log", KuaishouInterstitialListener.this.activity, KuaishouInterstitialListener.this.posId, KuaishouInterstitialListener.this.promoteId, 2, "kuaishou", TextBuilder.appendToString(new StringBuilder(), code, ""));
                TextBuilder.appendAndLog(TextBuilder.newBuilder("code:K").append(code).append("---message:"), message, "showInsertError");
                KuaishouInterstitialListener.this.listener.onError(TextBuilder.newBuilder("ks").append(code).toString(), message);
                KuaishouInterstitialListener.this.loadCallback.onFail();
            }
        });
    }

    @Override // com.kwad.sdk.api.KsLoadManager.InterstitialAdListener
    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
        // A null activity, or one already destroyed on API 17 and later where isDestroyed exists,
        // cannot host the ad, so the load is reported failed.
        if (this.activity == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && this.activity.isDestroyed())) {
            this.loadCallback.onFail();
        } else if (this.activity.isFinishing()) {
            this.loadCallback.onFail();
        } else if (list == null || list.size() == 0) {
            ErrorLogger.log("showInsertError", "code:K  \u83b7\u53d6\u5e7f\u544a\u6570\u91cf\u4e3a0");
            this.loadCallback.onFail();
        } else {
            // request_success is tracked only after the activity and list checks pass.
            AdTrackHelper.trackEvent("http://track.adserver.example/track/event/request_success", this.activity, this.posId, this.promoteId, 2, "kuaishou");
            // The play config enables video sound and is passed to showInterstitialAd below.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(true).build();
            // Only the first ad of the list is used and any others are ignored. The listener is
            // attached before the show call so events raised while showing reach it.
            list.get(0).setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
                public void onAdClicked() {
                    // Each forwarded interaction is posted to the UI thread, tracked, then passed
                    // to the OSETListener.
                    KuaishouInterstitialListener.this.activity.runOnUiThread(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            AdTrackHelper.trackEvent("http://track.adserver.example/track/event/click", KuaishouInterstitialListener.this.activity, KuaishouInterstitialListener.this.posId, KuaishouInterstitialListener.this.promoteId, 2, "kuaishou");
                            KuaishouInterstitialListener.this.listener.onClick();
                        }
                    });
                }

                @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
                public void onAdClosed() {
                    KuaishouInterstitialListener.this.activity.runOnUiThread(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            AdTrackHelper.trackEvent("http://track.adserver.example/track/event/close", KuaishouInterstitialListener.this.activity, KuaishouInterstitialListener.this.posId, KuaishouInterstitialListener.this.promoteId, 2, "kuaishou");
                            KuaishouInterstitialListener.this.listener.onClose();
                        }
                    });
                }

                @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
                public void onAdShow() {
                    KuaishouInterstitialListener.this.activity.runOnUiThread(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            AdTrackHelper.trackEvent("http://track.adserver.example/track/event/imp", KuaishouInterstitialListener.this.activity, KuaishouInterstitialListener.this.posId, KuaishouInterstitialListener.this.promoteId, 2, "kuaishou");
                            KuaishouInterstitialListener.this.listener.onShow();
                        }
                    });
                }

                // Page dismiss, skip and video events are not forwarded; close is signalled only
                // through onAdClosed.
                @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
                public void onPageDismiss() {
                }

                @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
                public void onSkippedAd() {
                }

                @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
                public void onVideoPlayEnd() {
                }

                @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
                public void onVideoPlayError(int code, int extra) {
                }

                @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
                public void onVideoPlayStart() {
                }
            });
            // Showing happens straight away inside the load callback, with no separate show step
            // for the caller.
            list.get(0).showInterstitialAd(this.activity, config);
        }
    }

    /**
     * The reported count is ignored; the list size in onInterstitialAdLoad is what decides
     * failure.
     */
    @Override // com.kwad.sdk.api.KsLoadManager.InterstitialAdListener
    public void onRequestResult(int count) {
    }
}
