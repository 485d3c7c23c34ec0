/*
 * Subclasses DeviceInfoProviderDefault without overriding anything; the constructor passes only
 * its first context to the superclass.
 */
package com.kc.openset.adapter;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.datatrasfer.DeviceInfoProviderDefault;

public final class AppDeviceInfoProvider extends DeviceInfoProviderDefault {
    public AppDeviceInfoProvider(Context appContext1, Context appContext2) {
        super(appContext1);
    }
}
