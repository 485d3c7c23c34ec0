package com.kc.openset.adapter;

import android.app.Activity;
import android.view.View;

import com.kc.openset.FeedAdListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AdTrackHelper;
import com.od.util.ODInformationListener;

import java.util.List;

// 信息流广告监听器
public class InformationAdListener implements ODInformationListener {

    public final Activity activity;
    public final String adId;
    public final String placementId;
    public final OpenDspConfig config;
    public final FeedAdListener interactionListener;
    public final LoadCallback statusCallback;

    public InformationAdListener(OpenDspConfig config, Activity activity, String adId, String placementId,
                              FeedAdListener interactionListener, LoadCallback statusCallback) {
        this.config = config;
        this.activity = activity;
        this.adId = adId;
        this.placementId = placementId;
        this.interactionListener = interactionListener;
        this.statusCallback = statusCallback;
    }

    @Override
    public void loadSuccess(final List<View> views) {
        // All callbacks of this listener post their work to the UI thread before touching tracking
        // or the caller.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //广告请求成功回调上报
                AdTrackHelper.track("http://track.adserver.example/track/event/request_success", activity, adId, placementId, 5
                        , config.platform);
                // Each view is tagged with its list index as a string: "0", "1", and so on.
                // onClick builds its click key from this tag, so the tags must be set before the
                // views reach the caller. A new load clears the click marks of these positions,
                // so the new ads' first clicks are reported.
                for (int i = 0; i < views.size(); i++) {
                    views.get(i).setTag(i + "");
                    AdTrackHelper.saveString(activity, adId + i, "");
                }
                interactionListener.loadSuccess(views);
            }
        });
    }

    @Override
    public void onClick(final View view) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The key is adId followed by the view's tag: adId "A1" with tag "2" gives "A12".
                // The view must carry the tag set in loadSuccess.
                String click = AdTrackHelper.readString(activity, adId + view.getTag().toString());
                // The click is reported only while nothing is stored under that key. Saving "aa"
                // marks the position as clicked, so later clicks on the same ad are still
                // forwarded but not reported again, until a new load clears the mark.
                if (click.equals("")) {
                    AdTrackHelper.saveString(activity, adId + view.getTag().toString(), "aa");
                    //广告点击事件上报
                    AdTrackHelper.track("http://track.adserver.example/track/event/click", activity, adId, placementId, 5
                            , config.platform);
                }
                // Every click is forwarded, whether or not it was reported.
                interactionListener.onClick(view);
            }
        });
    }

    @Override
    public void onClose(final View view) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //广告删除事件上报
                AdTrackHelper.track("http://track.adserver.example/track/event/close", activity, adId, placementId, 5
                        , config.platform);
                interactionListener.onClose(view);
            }
        });
    }

    @Override
    public void onError(final String code, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //上报广告报错信息到服务器
                AdTrackHelper.trackError("http://track.adserver.example/error/log", activity, adId, placementId, 5
                        , config.platform, "" + code);
                TextBuilder.appendAndLog(new StringBuilder("code:S").append(code).append("--message:"), message,
                        "showInformationError");
                // The code is prefixed with config.platform. With platform "S" and code "7", the
                // listener gets "S7".
                interactionListener.onLoadError(config.platform + code, message);
                statusCallback.onFail();
            }
        });
    }

    @Override
    public void onShow(final View view) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //广告展示事件上报
                AdTrackHelper.track("http://track.adserver.example/track/event/imp", activity, adId, placementId, 5
                        , config.platform);
                interactionListener.onShow(view);
            }
        });
    }
}
