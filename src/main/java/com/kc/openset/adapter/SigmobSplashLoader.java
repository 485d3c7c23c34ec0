/*
 * Builds a Sigmob splash request for codeId, tracks the request, then loads and shows the splash
 * straight into the given container, with events handled by a SigmobSplashListener.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.kc.openset.OSETListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.util.AdTrackHelper;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

/**
 * Sigmob 开机屏加载器。
 */
public class SigmobSplashLoader {
    public WindRewardVideoAd rewardVideoAd;
    public String posId;
    public boolean showFlag;

    public void loadSplash(Activity activity, String advertId, String posId, ViewGroup viewGroup, String codeId, OSETListener oSETListener, LoadCallback loadCallback) {
        WindSplashAdRequest windSplashAdRequest = new WindSplashAdRequest(codeId, "", null);
        windSplashAdRequest.setDisableAutoHideAd(false);
        windSplashAdRequest.setFetchDelay(2);

        // The request is tracked before loading begins, so it is recorded even if loading later
        // fails. advertId fills the promoteId slot both here and in the listener.
        AdTrackHelper.trackEvent("http://track.adserver.example/track/event/request", activity, posId, advertId, 0, "sigmob");
        WindSplashAD splashAd = new WindSplashAD(windSplashAdRequest, new SigmobSplashListener(this, activity, posId, advertId, oSETListener, loadCallback));
        splashAd.loadAndShow(viewGroup);
    }
}
