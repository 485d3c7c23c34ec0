/*
 * Stand-in for the ad SDK's missing entry point (com.kc.openset.OSETSDK): getInstance(), and init,
 * which keeps the app key and screen size and starts the one network
 * this stand-in serves ads from, Kuaishou, through the tree's KuaishouAdLoader (the app key doubles
 * as its app id). The callback hears onSuccess, or onError with the reason.
 */
package com.kc.openset;

import android.content.Context;
import android.util.DisplayMetrics;

import com.kc.openset.adapter.KuaishouAdLoader;
import com.kc.openset.util.AppConfig;

public final class OSETSDK {

    /** The code of the final failure when no network had an ad. */
    public static final String NO_AD = "S70001";
    public static final String NO_AD_MESSAGE = "暂无可展示的广告";
    static final String REQUEST_URL = "http://track.adserver.example/track/event/request";

    private static final OSETSDK INSTANCE = new OSETSDK();

    private OSETSDK() {
    }

    public static OSETSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, OSETInitListener callback) {
        if (appKey == null || appKey.trim().isEmpty()) {
            callback.onError("appKey不能为空");
            return;
        }
        AppConfig.appKey = appKey;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        AppConfig.screenWidth = metrics.widthPixels;
        AppConfig.screenHeight = metrics.heightPixels;
        if (new KuaishouAdLoader().initSdk(context.getApplicationContext(), appKey, appKey)) {
            callback.onSuccess();
        } else {
            callback.onError("快手初始化失败");
        }
    }
}
