/*
 * Bridges dialog ad actions to tracking and to the caller's OSETListener; each event is tracked
 * before the listener hears it. Unlike the SDK listeners beside it, it calls straight through on
 * the calling thread without posting to the UI thread.
 */
package com.kc.openset.adapter;

import android.app.Activity;

import com.kc.openset.OSETListener;
import com.kc.openset.util.AdTrackHelper;
import com.kc.openset.widget.listener.AdActionListener;

// 对话框广告监听器
public class TrackingDialogListener implements AdActionListener {

    public final Activity activity;
    public final String adId;
    public final String placementId;
    public final OSETListener listener;

    public TrackingDialogListener(AdDialogLoader adDialogLoader, Activity activity, String adId, String placementId, OSETListener listener) {
        this.activity = activity;
        this.adId = adId;
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public void onClick() {
        // 对话框广告点击事件
        AdTrackHelper.track("http://track.adserver.example/track/event/click", activity, adId, placementId, 2, "fp");
        listener.onClick();
    }

    @Override
    public void onClose() {
        // 对话框广告关闭事件
        AdTrackHelper.track("http://track.adserver.example/track/event/close", activity, adId, placementId, 2, "fp");
        listener.onClose();
    }

    /**
     * Showing sends request success and impression together, so a dialog counts as loaded only
     * once it is displayed.
     */
    @Override
    public void onShow() {
        // 对话框广告显示事件
        AdTrackHelper.track("http://track.adserver.example/track/event/request_success", activity, adId, placementId, 2, "fp");
        AdTrackHelper.track("http://track.adserver.example/track/event/imp", activity, adId, placementId, 2, "fp");
        listener.onShow();
    }
}
