/*
 * Stand-in for the Kuaishou ad SDK's load manager (com.kwad.sdk.api.KsLoadManager) and its listener
 * types. Loads answer on the main thread a moment later: an empty position id gets no ad
 * (onError 40003), any other gets one plain ad.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KsLoadManager {

    /** The error code of a load that got no ad. */
    public static final int NO_AD = 40003;
    static final String NO_AD_MESSAGE = "没有可展示的广告";

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    KsLoadManager() {
    }

    private static boolean empty(String posId) {
        return posId == null || posId.isEmpty();
    }

    public void loadSplashScreenAd(final String posId, final SplashScreenAdListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (empty(posId)) {
                    listener.onError(NO_AD, NO_AD_MESSAGE);
                    return;
                }
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd());
            }
        });
    }

    public void loadRewardVideoAd(final String posId, final RewardVideoAdListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (empty(posId)) {
                    listener.onError(NO_AD, NO_AD_MESSAGE);
                    return;
                }
                listener.onRequestResult(1);
                listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
            }
        });
    }

    public void loadFeedAd(final String posId, final int count, final FeedAdListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (empty(posId)) {
                    listener.onError(NO_AD, NO_AD_MESSAGE);
                    return;
                }
                List<KsFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, count); i++) {
                    ads.add(new KsFeedAd());
                }
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public void loadEntryElement(final String posId, final EntryElementListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (empty(posId)) {
                    listener.onError(NO_AD, NO_AD_MESSAGE);
                    return;
                }
                listener.onEntryLoad(new KsEntryElement());
            }
        });
    }

    public interface SplashScreenAdListener {
        void onError(int code, String message);

        void onRequestResult(int count);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRequestResult(int count);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onRequestResult(int count);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface EntryElementListener {
        void onEntryLoad(Object element);

        void onError(int code, String message);
    }
}
