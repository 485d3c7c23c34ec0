/* Stand-in for the Ximalaya open SDK's device info provider (com.ximalaya.ting.android.opensdk.datatrasfer.DeviceInfoProviderDefault). */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;

public class DeviceInfoProviderDefault {

    protected final Context context;

    public DeviceInfoProviderDefault(Context context) {
        this.context = context;
    }
}
