/*
 * Stand-in for the ad SDK's missing splash entry (com.kc.openset.OSETSplash: getInstance(),
 * loadAndShow). It reports the request and hands the position to the
 * tree's Kuaishou splash handler (KsSplashListener), which puts the ad into the container and tells
 * the listener; when the network fails the listener gets the final onError(OSETSDK.NO_AD).
 */
package com.kc.openset;

import android.app.Activity;
import android.view.ViewGroup;

import com.kc.openset.adapter.KsSplashListener;
import com.kc.openset.adapter.KuaishouAdLoader;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.util.AdTrackHelper;
import com.kwad.sdk.api.KsAdSDK;

public final class OSETSplash {

    private static final OSETSplash INSTANCE = new OSETSplash();

    private OSETSplash() {
    }

    public static OSETSplash getInstance() {
        return INSTANCE;
    }

    public void loadAndShow(Activity activity, ViewGroup container, String posId, final OSETListener listener) {
        AdTrackHelper.track(OSETSDK.REQUEST_URL, activity, posId, posId, 0, "kuaishou");
        LoadCallback waterfall = new LoadCallback() {
            @Override
            public void onSuccess(String platform) {
            }

            @Override
            public void onFail() {
                listener.onError(OSETSDK.NO_AD, OSETSDK.NO_AD_MESSAGE);
            }
        };
        KsAdSDK.getLoadManager().loadSplashScreenAd(posId,
                new KsSplashListener(new KuaishouAdLoader(), activity, posId, posId, listener, waterfall, container));
    }
}
