/*
 * Stand-in for the ad SDK's missing splash entry (com.kc.openset.l, called only under these names:
 * c() = the instance, d() = load and show). It reports the request and hands the position to the
 * tree's Kuaishou splash handler (KsSplashListener), which puts the ad into the container and tells
 * the listener; when the network fails the listener gets the final onError(k_2.NO_AD).
 */
package com.kc.openset;

import android.app.Activity;
import android.view.ViewGroup;

import com.kc.openset.adapter.KsSplashListener;
import com.kc.openset.adapter.KuaishouAdLoader;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.util.AdTrackHelper;
import com.kwad.sdk.api.KsAdSDK;

public final class l {

    private static final l INSTANCE = new l();

    private l() {
    }

    public static l c() {
        return INSTANCE;
    }

    public void d(Activity activity, ViewGroup container, String posId, final OSETListener listener) {
        AdTrackHelper.track(k_2.REQUEST_URL, activity, posId, posId, 0, "kuaishou");
        LoadCallback waterfall = new LoadCallback() {
            @Override
            public void onSuccess(String platform) {
            }

            @Override
            public void onFail() {
                listener.onError(k_2.NO_AD, k_2.NO_AD_MESSAGE);
            }
        };
        KsAdSDK.getLoadManager().loadSplashScreenAd(posId,
                new KsSplashListener(new KuaishouAdLoader(), activity, posId, posId, listener, waterfall, container));
    }
}
