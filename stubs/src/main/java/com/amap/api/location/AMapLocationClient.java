/*
 * Stand-in for AMap's location SDK (com.amap.api.location): the device's position can't be had
 * here, so the client is plain. It reports a fix only when a test's own call has given the device
 * one (setDeviceLocation); otherwise startLocation reports nothing, like a device without a fix.
 * Fixes are delivered on the main thread, after startLocation returns.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static volatile AMapLocation deviceLocation;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** Stand-in only, for a test's own call: the fix the device reports from now on (null: none). */
    public static void setDeviceLocation(AMapLocation location) {
        deviceLocation = location;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /**
     * Posts one report per call: no repeats at an interval as in AMap, and with no fix set nothing
     * comes, where AMap sends a location carrying an error code.
     */
    public void startLocation() {
        started = true;
        mainHandler.post(this::report);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        AMapLocation fix = deviceLocation;
        if (!started || fix == null || listener == null) {
            return;
        }
        listener.onLocationChanged(fix);
        if (option.isOnceLocation()) {
            started = false;
        }
    }
}
