/*
 * Sets up the Kuaishou SDK and binds interaction listeners to feed ads. initSdk returns at once if
 * the SDK already holds the given app id. Otherwise it initialises the SDK, logs the outcome with
 * the SDK version and stores the id and key in AppConfig. KuaishouFeedListener calls
 * bindInteraction once for each loaded ad.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kc.openset.FeedAdListener;
import com.kc.openset.download.ErrorLogger;
import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AppConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.SdkConfig;

public class KuaishouAdLoader {
    public KsRewardVideoAd rewardVideoAd;
    public String appKey;
    public boolean initialized;
    public String rawAppId;

    public final void bindInteraction(final Activity activity, final String posId, final String adSource, final View view, final KsFeedAd ad, final FeedAdListener callback) {
        ad.setAdInteractionListener(new KuaishouFeedInteraction(this, activity, posId, view, adSource, callback));
    }

    public boolean initSdk(final Context context, final String appId, final String appKey) {
        // appId must not be null, since equals is called on it.
        if (appId.equals(KsAdSDK.getAppId())) {
            return true;
        }
        // If rawAppId contains k-, the text after its first occurrence becomes the SDK app id, so
        // x-k-123 gives 123; otherwise appId is used unchanged.
        SdkConfig.Builder builder = this.rawAppId != null && this.rawAppId.indexOf("k-") >= 0
            ? new SdkConfig.Builder().appId(this.rawAppId.substring(this.rawAppId.indexOf("k-") + 2))
            : new SdkConfig.Builder().appId(appId);
        boolean success = KsAdSDK.init(context, builder.showNotification(true).debug(true).build());
        ErrorLogger.logInfo("osetInit", TextBuilder.newBuilder(success ? "快手初始化成功-" : "快手初始化失败").append(KsAdSDK.getSDKVersion()).toString());
        // AppConfig is updated whether init succeeded or failed.
        AppConfig.ksAppId = appId;
        AppConfig.ksAppKey = appKey;
        return success;
    }
}
