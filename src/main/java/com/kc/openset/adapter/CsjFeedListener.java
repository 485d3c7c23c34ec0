/*
 * Turns an openadsdk feed express ad result into views for the caller. Each returned ad is bound
 * through the loader, rendered, tagged with its index, collected into a view list and kept in
 * loader.expressAds. Then, on the UI thread, request success is tracked and the whole list goes to
 * loadSuccess. Errors are tracked, logged and reported as "csj" plus the code, followed by
 * statusCallback.onFail.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kc.openset.FeedAdListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.download.ErrorLogger;
import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AdTrackHelper;

import java.util.ArrayList;
import java.util.List;

// 穿山甲信息流广告监听器
public class CsjFeedListener implements TTAdNative.NativeExpressAdListener {

    public final Activity activity;
    public final String adId;
    public final String placementId;
    public final FeedAdListener loadListener;
    public final AdLoaderContext loader;
    public final LoadCallback statusCallback;

    public CsjFeedListener(AdLoaderContext loader, Activity activity, String adId, String placementId,
                            FeedAdListener loadListener, LoadCallback statusCallback) {
        this.loader = loader;
        this.activity = activity;
        this.adId = adId;
        this.placementId = placementId;
        this.loadListener = loadListener;
        this.statusCallback = statusCallback;
    }

    @Override
    public void onError(final int code, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //上报广告报错信息到服务器
                AdTrackHelper.trackError("http://track.adserver.example/error/log", activity, adId, placementId, 5
                        , "chuanshanjia", code + "");
                TextBuilder.appendAndLog(new StringBuilder("code:B").append(code).append("--message:B"), message,
                        "showInformationError");
                loadListener.onLoadError("csj" + code, message);
                statusCallback.onFail();
            }
        });

    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A null or empty result is logged and counts as a failed load (statusCallback.onFail).
        if (list == null || list.size() == 0) {
            // Unlike onError, this path tells loadListener nothing and sends no error event; only
            // the log and statusCallback hear of it.
            ErrorLogger.log("showInformationError", "code:B数量为0");
            statusCallback.onFail();
            return;
        }
        // The list is filled here and read inside the posted Runnable, so it is complete before
        // the Runnable is posted.
        final List<View> views = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            loader.bindFeedAd(activity, adId, placementId, list.get(i), loadListener);
            //调用 render(), 渲染广告
            list.get(i).render();
            // Tags are index strings, so three ads become views tagged "0", "1" and "2" in load
            // order.
            list.get(i).getExpressAdView().setTag(i + "");
            views.add(list.get(i).getExpressAdView());
            // Each ad joins the loader's expressAds list alongside ads from earlier loads; nothing
            // here removes them.
            loader.expressAds.add(list.get(i));
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //广告请求成功回调上报
                AdTrackHelper.track("http://track.adserver.example/track/event/request_success", activity, adId, placementId, 5
                        , "chuanshanjia");
                loadListener.loadSuccess(views);
            }
        });

    }
}
