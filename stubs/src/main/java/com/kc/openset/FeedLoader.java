/*
 * Stand-in for the ad SDK's missing feed ad loader (com.kc.openset.FeedLoader). loadAds reports the
 * request and hands the position to the tree's Kuaishou feed handler (KuaishouFeedListener), which
 * gives the callback the ad views; when the network fails the callback gets the final
 * onError(OSETSDK.NO_AD), so every load ends in loadSuccess or onError. Nothing is held between
 * loads, so destroy() has nothing to free and the instance stays usable.
 */
package com.kc.openset;

import android.app.Activity;

import com.kc.openset.adapter.KuaishouAdLoader;
import com.kc.openset.adapter.KuaishouFeedListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.util.AdTrackHelper;
import com.kwad.sdk.api.KsAdSDK;

public final class FeedLoader {

    private static final FeedLoader INSTANCE = new FeedLoader();

    private FeedLoader() {
    }

    public static FeedLoader getInstance() {
        return INSTANCE;
    }

    public void loadAds(Activity activity, int width, int height, String posId, int count, final FeedAdListener callback) {
        AdTrackHelper.track(OSETSDK.REQUEST_URL, activity, posId, posId, 5, "kuaishou");
        LoadCallback waterfall = new LoadCallback() {
            @Override
            public void onSuccess(String platform) {
            }

            @Override
            public void onFail() {
                callback.onError(OSETSDK.NO_AD, OSETSDK.NO_AD_MESSAGE);
            }
        };
        KsAdSDK.getLoadManager().loadFeedAd(posId, count,
                new KuaishouFeedListener(new KuaishouAdLoader(), activity, posId, posId, callback, waterfall));
    }

    public void destroy() {
    }
}
