/*
 * Stand-in for the Kuaishou ad SDK's entry class (com.kwad.sdk.api.KsAdSDK): ads can't be had here.
 * It keeps the app id it was started with and hands out the plain load manager.
 */
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {

    private static String appId;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    /** Starts the SDK; fails (false) without a context or an app id. */
    public static synchronized boolean init(Context context, SdkConfig config) {
        if (context == null || config == null || config.appId == null || config.appId.isEmpty()) {
            return false;
        }
        appId = config.appId;
        return true;
    }

    /** The app id given to the last successful init, or null. */
    public static synchronized String getAppId() {
        return appId;
    }

    /**
     * This returns a fixed text, where the SDK returns its version string.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
