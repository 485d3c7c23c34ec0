/*
 * Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss.common.OSSLog): turns the
 * SDK's logging on or off.
 */
package com.alibaba.sdk.android.oss.common;

public class OSSLog {

    private static boolean enabled;

    public static void enableLog() {
        enabled = true;
    }

    public static void disableLog() {
        enabled = false;
    }

    public static boolean isEnableLog() {
        return enabled;
    }
}
