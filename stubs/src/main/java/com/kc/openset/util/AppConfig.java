/*
 * Stand-in for the ad SDK's missing settings holder (com.kc.openset.util.AppConfig; the tree also
 * imported it from the tools package). Init (OSETSDK) fills appKey and the screen size.
 */
package com.kc.openset.util;

import android.content.Context;
import android.provider.Settings;

public final class AppConfig {

    public static String appKey;
    public static String ksAppId;
    public static String ksAppKey;
    public static String openDspAppKey;
    public static String openDspAltAppKey;
    public static int screenWidth;
    public static int screenHeight;
    /** How far the SDK's bottom sheets sit above the screen's bottom edge, in pixels. */
    public static int bottomOffset;

    private AppConfig() {
    }

    /** No advertising id service is here: always "". */
    public static String getOaid(Context context) {
        return "";
    }

    /** No IMEI can be read by apps here: the device id stands in for it. */
    public static String getImei(Context context) {
        return getDeviceId(context);
    }

    /** The device's Android id, or "" when there is none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
