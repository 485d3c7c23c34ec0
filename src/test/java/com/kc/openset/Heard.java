/*
 * One recorder implements several SDK listener and callback types, turning each callback into a
 * short word; overloads that receive views also keep them in views. take drains the words, and
 * tracked drains the server's track events the same way, using seen as its read position. Both
 * read and advance, so each call covers only what came since the previous one.
 */
package com.kc.openset;

import android.view.View;

import com.antvillage.stub.server.AdSdkRoutes;
import com.antvillage.stub.server.ApiServer;
import com.dradetix.android.ServerRule;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.util.AdTrackHelper;

import okhttp3.Dispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What ad handlers tell the app and the SDK's waterfall, one word per event, and what they reported to the server. */
public class Heard extends EntryCallback implements OSETListener, RewardAdListener, FeedAdListener, LoadCallback, OSETInitListener {
    private final List<String> heard = new ArrayList<>();
    public final List<View> views = new ArrayList<>();
    private final ApiServer server;
    /**
     * Index into the server's full event list up to which tracked has already reported; events
     * before it are skipped.
     */
    private int seen;

    public Heard(ApiServer server) { this.server = server; }

    /** Heard since the last call. */
    public List<String> take() {
        List<String> t = new ArrayList<>(heard);
        heard.clear();
        return t;
    }

    /** Reported since the last call, once every request has landed, sorted: "click:5" (event:adType), "error/log:0", "reward/verify"… */
    public List<String> tracked() {
        final Dispatcher d = AdTrackHelper.getHttpClient().dispatcher();
        // Waits until the shared client has no running or queued calls, so events still in flight
        // are not missed.
        ServerRule.await(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        List<AdSdkRoutes.Event> all = AdSdkRoutes.of(server).events();
        List<String> keys = new ArrayList<>();
        for (AdSdkRoutes.Event e : all.subList(seen, all.size())) {
            // Example: path track/event/click with adType 5 gives click:5; an event with no adType
            // gives only the path with track/event/ stripped.
            keys.add(e.path.replace("track/event/", "") + (e.param("adType") == null ? "" : ":" + e.param("adType")));
        }
        seen = all.size();
        // Sorted because concurrent requests can land in any order.
        Collections.sort(keys);
        return keys;
    }

    public void onSuccess() { heard.add("init"); }
    public void onError(String message) { heard.add(message); }
    public void onShow() { heard.add("show"); }
    public void onClick() { heard.add("click"); }
    public void onClose() { heard.add("close"); }
    /**
     * Only the code is kept, so tests compare error codes, not messages.
     */
    public void onError(String code, String message) { heard.add(code); }
    public void onLoadError(String code, String message) { heard.add(code); }
    public void onLoad() { heard.add("load"); }
    public void onVideoStart() { heard.add("start"); }
    public void onVideoEnd(String key) { heard.add("end"); }
    public void onReward(String key) { heard.add("reward"); }
    public void onClose(String key) { heard.add("close"); }
    public void loadSuccess(List<View> v) { views.addAll(v); heard.add("views:" + v.size()); }
    public void onAdLoaded(View v) { heard.add("adLoaded"); }
    public void onAdInfo(View v, String platform, String adType) { heard.add("info"); }
    public void onAdExposed(View v) { heard.add("exposed"); }
    public void onShow(View v) { heard.add("show"); }
    public void onClick(View v) { heard.add("click"); }
    public void onClose(View v) { heard.add("close"); }
    public void onSuccess(String platform) { heard.add("ok:" + platform); }
    public void onFail() { heard.add("fail"); }
    @Override public void onLoad(View v) { views.add(v); heard.add("entry"); }
    @Override public void onEntryClick() { heard.add("entryClick"); }
}
