/*
 * Stand-in for the ad SDK's missing reward video entry (com.kc.openset.OSETRewardVideo: load, show,
 * destroy). It reports the request and hands the position to the tree's Kuaishou reward handler
 * (KsRewardVideoListener). Its events reach the listener; when the network fails without telling
 * the listener, it gets the final onError(OSETSDK.NO_AD).
 */
package com.kc.openset;

import android.app.Activity;

import com.kc.openset.adapter.KsRewardVideoListener;
import com.kc.openset.adapter.KuaishouAdLoader;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.util.AdTrackHelper;
import com.kwad.sdk.api.KsAdSDK;

public class OSETRewardVideo {

    private final KuaishouAdLoader loader = new KuaishouAdLoader();

    public void load(Activity activity, String posId, final OSETRewardListener listener) {
        load(activity, posId, new RewardAdListener() {
            @Override
            public void onLoad() {
                listener.onLoad();
            }

            @Override
            public void onShow() {
                listener.onShow();
            }

            @Override
            public void onVideoStart() {
                listener.onVideoStart();
            }

            @Override
            public void onClick() {
                listener.onClick();
            }

            @Override
            public void onVideoEnd(String key) {
                listener.onVideoEnd(key);
            }

            @Override
            public void onReward(String key) {
                listener.onReward(key);
            }

            @Override
            public void onClose(String key) {
                listener.onClose(key);
            }

            @Override
            public void onError(String code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onLoadError(String code, String message) {
                listener.onLoadError(code, message);
            }
        });
    }

    public void load(Activity activity, String posId, RewardAdListener listener) {
        AdTrackHelper.track(OSETSDK.REQUEST_URL, activity, posId, posId, 4, "kuaishou");
        Relay relay = new Relay(listener);
        KsAdSDK.getLoadManager().loadRewardVideoAd(posId,
                new KsRewardVideoListener(loader, activity, posId, posId, relay, relay, false));
    }

    public void show(Activity activity) {
        if (loader.rewardVideoAd != null) {
            loader.rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    public void destroy() {
        loader.rewardVideoAd = null;
    }

    /** Passes every event on and gives the final error once when the network failed silently. */
    private static final class Relay implements RewardAdListener, LoadCallback {
        private final RewardAdListener target;
        private boolean failed;

        Relay(RewardAdListener target) {
            this.target = target;
        }

        @Override
        public void onSuccess(String platform) {
        }

        @Override
        public void onFail() {
            if (!failed) {
                onError(OSETSDK.NO_AD, OSETSDK.NO_AD_MESSAGE);
            }
        }

        @Override
        public void onLoad() {
            target.onLoad();
        }

        @Override
        public void onShow() {
            target.onShow();
        }

        @Override
        public void onVideoStart() {
            target.onVideoStart();
        }

        @Override
        public void onClick() {
            target.onClick();
        }

        @Override
        public void onVideoEnd(String key) {
            target.onVideoEnd(key);
        }

        @Override
        public void onReward(String key) {
            target.onReward(key);
        }

        @Override
        public void onClose(String key) {
            target.onClose(key);
        }

        @Override
        public void onError(String code, String message) {
            failed = true;
            target.onError(code, message);
        }

        @Override
        public void onLoadError(String code, String message) {
            target.onLoadError(code, message);
        }
    }
}
