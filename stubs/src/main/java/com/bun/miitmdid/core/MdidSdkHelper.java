/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid.core.MdidSdkHelper), which no registry serves:
 * the device id service can't be had here, so every device reports the OAID as not supported.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MdidSdkHelper {

    /**
     * Answers the listener at once with an unsupported supplier.
     *
     * @return 0, the SDK's "result delayed" code is never used here
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        IdSupplier supplier = new IdSupplier() {
            @Override
            public boolean isSupported() {
                return false;
            }

            @Override
            public String getOAID() {
                return null;
            }
        };
        if (listener != null) {
            listener.OnSupport(false, supplier);
        }
        return 0;
    }
}
