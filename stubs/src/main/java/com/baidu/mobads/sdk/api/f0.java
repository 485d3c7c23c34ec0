/*
 * Stand-in for the Baidu ad SDK's splash ad (com.baidu.mobads.sdk.api.f0). r(container) loads and
 * shows: a moment later an empty slot id fails (h0.a), any other puts a blank view into the
 * container and, after SHOW_MILLIS, removes it and reports the dismiss (h0.b).
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class f0 {

    public static final long SHOW_MILLIS = 5000;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final String slotId;
    private final h0 listener;

    public f0(Context context, String slotId, z params, h0 listener) {
        this.context = context;
        this.slotId = slotId;
        this.listener = listener;
    }

    public void r(final ViewGroup container) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (slotId == null || slotId.isEmpty()) {
                    listener.a("没有可展示的广告");
                    return;
                }
                final View view = new View(context);
                view.setBackgroundColor(Color.LTGRAY);
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                MAIN.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        container.removeView(view);
                        listener.b();
                    }
                }, SHOW_MILLIS);
            }
        });
    }
}
