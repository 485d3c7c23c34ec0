/*
 * Stand-in for the Baidu ad SDK's native (feed) manager (com.baidu.mobads.sdk.api.i) and its listener
 * a_2, of which the tree handles only the failure a(code, message). An empty slot id fails a moment
 * later; any other load has no outcome the listener takes.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class i {

    private final String slotId;

    public i(Activity activity, String slotId) {
        this.slotId = slotId;
    }

    public void a(z params, final a_2 listener) {
        if (slotId == null || slotId.isEmpty()) {
            f0.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.a(40003, "没有可展示的广告");
                }
            });
        }
    }

    public interface a_2 {
        void a(int code, String message);
    }
}
