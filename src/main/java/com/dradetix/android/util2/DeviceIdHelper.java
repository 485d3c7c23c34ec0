/*
 * Produces one persisted identifier for the device. initOaid starts the MSA SDK, whose callback
 * either stores the OAID in DataCacheUtils under "msa_oaid" or removes that key. getDeviceId reads
 * the cached value and falls back first to the Android id, taken only once the agreement flag is
 * set, and then to a random UUID kept under "device_uuid". Until that callback has run,
 * getDeviceId cannot return an OAID.
 */
package com.dradetix.android.util2;

import android.app.Application;
import android.text.TextUtils;

import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.utils.DataCacheUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import timber.log.Timber;

import java.util.UUID;

/**
 * @description oaid帮助类。
 */
public class DeviceIdHelper {
    private static String getOrCreateUuid() {
        // The UUID is created once and stored, so later calls return the same value for as long as
        // the cache is kept.
        String uuid = DataCacheUtils.getInstance().getString("device_uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            DataCacheUtils.getInstance().putString("device_uuid", uuid);
        }
        return uuid;
    }

    /** 这里返回的device id，优先级如下：oaid -> android id -> uuid */
    public static String getDeviceId() {
        String oaid = getOaid();

        if (TextUtils.isEmpty(oaid) || "00000000-0000-0000-0000-000000000000".equals(oaid)) {
            // The all-zero placeholder is no id; without an android id the uuid below is used.
            oaid = null;
            //没有同意隐私政策，不采集android id
            if (DataCacheUtils.getInstance().getBoolean("sp_agreed_agreement")) {
                // The Android id is read through the current top activity.
                oaid = ToastUtils.getAndroidId(AppManager.getInstance().getTopActivity());
            }
        }

        // Also covers an empty Android id, or one skipped because the agreement was not accepted.
        if (TextUtils.isEmpty(oaid)) {
            oaid = getOrCreateUuid();
        }
        return oaid;
    }

    private static String getOaid() {
        // contains is checked first, so a missing key yields null rather than whatever getString
        // returns for it.
        if (DataCacheUtils.getInstance().contains("msa_oaid")) {
            return DataCacheUtils.getInstance().getString("msa_oaid");
        }

        return null;
    }

    public static void initOaid(Application application) {
        try {
            // A failure here is only logged; the SDK init below still runs.
            JLibrary.InitEntry(application);
        } catch (Exception e) {
            Timber.e(e);
        }

        MdidSdkHelper.InitSdk(application, false, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean supported, IdSupplier idSupplier) {
                String oaid = null;
                // An OAID is kept only when the supplier reports support and returns a non-empty
                // value; the callback's own supported argument is not consulted.
                if (idSupplier.isSupported() && !TextUtils.isEmpty(idSupplier.getOAID())) {
                    oaid = idSupplier.getOAID();
                }

                if (!TextUtils.isEmpty(oaid)) {
                    DataCacheUtils.getInstance().putString("msa_oaid", oaid);
                } else {
                    // Removing the key stops a stale OAID from an earlier run from being returned
                    // by getDeviceId.
                    DataCacheUtils.getInstance().remove("msa_oaid");
                }
            }
        });
    }
}
