package com.kc.openset.adapter;

import android.app.Activity;

import com.baidu.mobads.sdk.api.a0;
import com.kc.openset.RewardAdListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AdTrackHelper;

/** 激励视频监听
 */
public class BaiduRewardListener implements a0.a_2 {
    /**
     * Reward video callback; only errors are handled here.
     */
    public final RewardAdListener callback;
    public final Activity activity;
    public final String posId;
    public final String adSource;
    public final LoadCallback loadCallback;

    public BaiduRewardListener(final BaiduAdLoader b, final RewardAdListener callback, final Activity a, final String code, final String s, final boolean complete, final LoadCallback low) {
        this.callback = callback;
        this.activity = a;
        this.posId = code;
        this.adSource = s;
        this.loadCallback = low;
    }

    /**
     * On the UI thread: report (ad type 4), log under "showRewardVodeoError", developer with code
     * "BD", then mark the load failed.
     */
    @Override
    public void a(final String p0) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTrackHelper.reportError("http://track.metrics-host.example/error/log", activity, posId, adSource, 4, "baidu", p0);
                TextBuilder.appendAndLog(TextBuilder.newBuilder("code:BD"), p0, "showRewardVodeoError");
                callback.onLoadError("BD", p0);
                loadCallback.onFail();
            }
        });
    }

}
