/*
 * Starts Baidu ad loads for three formats and hands every later event to a per-load listener
 * object. loadSplash and loadInterstitial first report a request event, then build the SDK object
 * with a listener that carries the activity, ids and callbacks. loadFeed reports nothing here and
 * passes a BaiduErrorListener instead. The developer hears about each result through those
 * listeners, not through this class.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.f0;
import com.baidu.mobads.sdk.api.i;
import com.baidu.mobads.sdk.api.m;
import com.baidu.mobads.sdk.api.z;
import com.kc.openset.FeedAdListener;
import com.kc.openset.OSETListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.util.AdTrackHelper;

/** 百度广告加载器
 *  加载广告并上报请求
 */
public class BaiduAdLoader {
    public com.baidu.mobads.sdk.api.a0 rewardVideoAd;
    public String slotId;
    public boolean initialized;

    public void loadSplash(final Activity activity, final String promotionId, final String posId, final ViewGroup container, final String slotId, final OSETListener listener, final LoadCallback loadCallback) {
        AdTrackHelper.reportEvent("http://track.metrics-host.example/track/event/request", activity, posId, promotionId, 0, "baidu");
        z.a_2 adRequest = new z.a_2();
        // getHeight and getWidth return 0 before layout, so the container should already be
        // measured when this runs; both sizes pass through AdTrackHelper.convertSize first.
        adRequest.l(AdTrackHelper.convertSize(activity, container.getHeight()));
        adRequest.m(AdTrackHelper.convertSize(activity, container.getWidth()));
        adRequest.i("timeout", "3000");
        adRequest.i("fetchAd", "false");
        adRequest.i("use_dialog_frame", "true");
        // The SDK object gets the application context, while the activity travels inside
        // BaiduSplashListener so that its callbacks can post to the UI thread.
        f0 splashAd = new f0(activity.getApplicationContext(), slotId, adRequest.j(), new BaiduSplashListener(this, activity, posId, promotionId, listener, loadCallback));
        splashAd.r(container);
    }

    public void loadFeed(Activity activity, final String promotionId, final String posId, final String slotId, FeedAdListener callback, final LoadCallback loadCallback) {
        z.a_2 baiduApiRequestParamsBuilder = new z.a_2();
        baiduApiRequestParamsBuilder.k(1);
        z adRequest = baiduApiRequestParamsBuilder.j();
        i feedManager = new i(activity, slotId);
        // Unlike the splash and interstitial paths, no request event is reported before this call.
        feedManager.a(adRequest, new BaiduErrorListener(this, activity, promotionId, posId, callback, loadCallback));
    }

    public void loadInterstitial(final Activity activity, final String promotionId, final String posId, final String slotId, final OSETListener listener, final LoadCallback loadCallback) {
        // Interstitial events pass 2 as the fourth reportEvent argument where splash passes 0, and
        // each format's tasks repeat the same value.
        AdTrackHelper.reportEvent("http://track.metrics-host.example/track/event/request", activity, posId, promotionId, 2, "baidu");
        m ad = new m(activity, slotId);
        // The listener is attached before ad.c() is called, so any callback raised during that
        // call already has a receiver.
        ad.e(new BaiduInterstitialListener(this, activity, loadCallback, posId, promotionId, ad, listener));
        ad.c();
    }
}
