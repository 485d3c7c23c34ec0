/*
 * Handles a splash ad result from the kwad SDK. A load error is tracked, logged and reported as
 * "ks" plus the code, and statusCallback fails. On load, the skip flag stored under adId is
 * cleared, the ad's view is built with an interaction listener, request success is tracked and the
 * view is added to the container. Clicks, show start, skip and show end are tracked and forwarded.
 * A skip stores a flag under adId, so the later show end does not send a second close.
 * statusCallback never hears success in this class.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kc.openset.OSETListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AdTrackHelper;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

// 快手开屏广告监听器
public class KsSplashListener implements KsLoadManager.SplashScreenAdListener {

    public final Activity activity;
    public final String adId;
    public final String placementId;
    public final OSETListener listener;
    public final LoadCallback statusCallback;
    public final ViewGroup container;

    public KsSplashListener(KuaishouAdLoader ksAdLoader, Activity activity, String adId, String placementId,
                             OSETListener listener, LoadCallback statusCallback, ViewGroup container) {
        this.activity = activity;
        this.adId = adId;
        this.placementId = placementId;
        this.listener = listener;
        this.statusCallback = statusCallback;
        this.container = container;
    }

    @Override
    public void onError(final int code, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //上报广告报错信息到服务器
                AdTrackHelper.trackError("http://track.adserver.example/error/log", activity, adId, placementId, 0
                        , "kuaishou", code + "");
                TextBuilder.appendAndLog(new StringBuilder("code:K").append(code).append("---code:message:"), message,
                        "showSplashError");
                // Load errors use the prefix "ks" (for example "ks40003"), while show errors below
                // use "K".
                listener.onLoadError("ks" + code, message);
                statusCallback.onFail();
            }
        });

    }

    @Override
    public void onRequestResult(int i) {

    }

    @Override
    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
        // Clearing the flag before the view exists resets any skip recorded for an earlier splash
        // with the same adId, so this show's end can report its close.
        AdTrackHelper.saveString(activity, adId, "");
        // getView builds the splash view for this activity; the listener passed here receives the
        // ad's click, show, skip and download-tip events.
        View view = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //广告点击事件上报
                        AdTrackHelper.track("http://track.adserver.example/track/event/click", activity, adId, placementId, 0
                                , "kuaishou");
                        listener.onClick();
                    }
                });

            }

            @Override
            public void onAdShowError(final int code, final String extra) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextBuilder.appendAndLog(new StringBuilder("开屏广告显示错误").append(code).append(" extra "), extra,
                                "splashError");
                        listener.onError("K" + code, extra);
                    }
                });

            }

            @Override
            public void onAdShowStart() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //广告曝光事件上报
                        AdTrackHelper.track("http://track.adserver.example/track/event/imp", activity, adId, placementId, 0
                                , "kuaishou");
                        listener.onShow();
                    }
                });

            }

            @Override
            public void onAdShowEnd() {
                // 广告展示结束，已跳过时不再上报关闭
                if (!AdTrackHelper.readString(activity, adId).equals("")) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //广告关闭事件上报
                        AdTrackHelper.track("http://track.adserver.example/track/event/close", activity, adId, placementId, 0
                                , "kuaishou");
                        listener.onClose();
                    }
                });

            }

            @Override
            public void onSkippedAd() {
                // 广告跳过
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is stored under adId and cleared when the next ad loads, so it
                        // only keeps this show's show-end from a second close report.
                        AdTrackHelper.saveString(activity, adId, "111");
                        AdTrackHelper.track("http://track.adserver.example/track/event/close", activity, adId, placementId, 0, "kuaishou");
                        listener.onClose();
                    }
                });


            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }
        });
        //广告请求成功回调上报
        AdTrackHelper.track("http://track.adserver.example/track/event/request_success", activity, adId, placementId, 0
                , "kuaishou");
        // The view is added only after request success is tracked, and statusCallback hears
        // nothing of this success.
        container.addView(view);
    }
}
