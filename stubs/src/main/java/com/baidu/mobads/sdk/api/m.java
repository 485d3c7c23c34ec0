/*
 * Stand-in for the Baidu ad SDK's interstitial ad (com.baidu.mobads.sdk.api.m): e = set listener,
 * c = load. An empty slot id fails a moment later; the listener takes no other outcome.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class m {

    private final String slotId;
    private n listener;

    public m(Activity activity, String slotId) {
        this.slotId = slotId;
    }

    public void e(n listener) {
        this.listener = listener;
    }

    public void c() {
        final n l = listener;
        if (l != null && (slotId == null || slotId.isEmpty())) {
            f0.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    l.a(40003, "没有可展示的广告");
                }
            });
        }
    }
}
