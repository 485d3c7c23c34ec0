/* Stand-in for the OpenDsp ad SDK's entry class (com.od.OpenDsp): it only keeps the app key it is given. */
package com.od;

public final class OpenDsp {

    private static String appKey;

    private OpenDsp() {
    }

    public static synchronized void updateAppKey(String key) {
        appKey = key;
    }

    public static synchronized String getAppKey() {
        return appKey;
    }
}
