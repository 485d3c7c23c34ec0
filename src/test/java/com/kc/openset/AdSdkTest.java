/*
 * Robolectric tests that drive the ad SDK's public entry points (init, splash, reward video, the
 * two news feeds and the audio unlock dialog) against a local stub API server from ServerRule, and
 * check both what the app hears and what reaches the server. Listener callbacks append one word
 * each to heard, and tests compare the whole sequence, so order matters. Work posted to the main
 * looper runs only when a test idles it. Network loads run in the background and are awaited with
 * ServerRule.await, on a fragment's loading flag or on server events. Tests that repoint
 * ApiServer.SETTING must restore it for later tests.
 */
package com.kc.openset;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.stub.server.AdSdkRoutes;
import com.antvillage.stub.server.ApiServer;
import com.antvillage.stub.server.Reply;
import com.dradetix.android.ServerRule;
import com.kc.openset.news.NewsFragment;
import com.kc.openset.news.ContentPlayer;
import com.kc.openset.model.FeedItem;
import com.kc.openset.util.AdTrackHelper;
import com.kc.openset.ydnews.*;
import com.google.gson.Gson;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    /**
     * setUp copies the rule's server into server before each test; route overrides and AdSdkRoutes
     * event queries in the tests all go through that field.
     */
    @Rule public final ServerRule rule = new ServerRule();
    ApiServer server;

    @Before public void setUp() { server = rule.server(); }
    /**
     * JUnit makes a new test object per test, so each test starts with an empty list; splash
     * clears it between its phases so each assertion sees only that phase.
     */
    List<String> heard = new ArrayList<>();

    /**
     * Maps each callback to one word, keeping only the code for failures: a per-item load failure
     * is heard as item:<code> and the final failure as error:<code>.
     */
    OSETListener osetListener() {
        return new OSETListener() {
            public void onShow() { heard.add("show"); }
            public void onClick() { heard.add("click"); }
            public void onClose() { heard.add("close"); }
            public void onError(String c, String m) { heard.add("error:" + c); }
            public void onLoadError(String c, String m) { heard.add("item:" + c); }
        };
    }

    /**
     * Both results are asserted right after the two calls with no looper idling, so each init must
     * call its listener before the assertion runs; an empty appKey is refused with the message in
     * the assertion.
     */
    @Test public void init() {
        OSETSDK.getInstance().init(RuntimeEnvironment.getApplication(), "E6097975B89E83D6", new OSETInitListener() {
            public void onSuccess() { heard.add("ok"); }
            public void onError(String m) { heard.add("err:" + m); }
        });
        OSETSDK.getInstance().init(RuntimeEnvironment.getApplication(), "", new OSETInitListener() {
            public void onSuccess() { heard.add("ok"); }
            public void onError(String m) { heard.add("err:" + m); }
        });
        assertEquals(Arrays.asList("ok", "err:appKey不能为空"), heard);
    }

    @Test public void splash() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        OSETSDK.getInstance().init(activity.getApplication(), "E6097975B89E83D6", new OSETInitListener() { public void onSuccess() {} public void onError(String m) {} });
        OSETSplash.getInstance().loadAndShow(activity, container, "SPLASH1", osetListener());
        // Runs the posted load and show work; the splash then has added exactly one view to the
        // container and reported show.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertEquals(Arrays.asList("show"), heard);
        container.getChildAt(0).performClick();
        // Advancing the clock 6 seconds lets the splash close after the click; close is heard
        // after click, not in place of it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Arrays.asList("show", "click", "close"), heard);
        // Tracking goes over HTTP off the main thread, so the close event is polled for on the
        // server rather than asserted at once.
        ServerRule.await(() -> AdSdkRoutes.of(server).events("track/event/close").size() >= 1);
        // skip
        heard.clear();
        // Each phase sets a fresh container as content, so the child indexes used below refer to
        // this phase's splash only.
        FrameLayout c2 = new FrameLayout(activity); activity.setContentView(c2);
        OSETSplash.getInstance().loadAndShow(activity, c2, "SPLASH1", osetListener());
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) c2.getChildAt(0)).getChildAt(0).performClick();
        // The press went to the first child of the splash view's first child; only show and close
        // are heard, so that press closes without a click report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Arrays.asList("show", "close"), heard);
        // next show still closes
        heard.clear();
        // Shows again through the same getInstance object after two closes, so an earlier close
        // must leave it able to show.
        FrameLayout c3 = new FrameLayout(activity); activity.setContentView(c3);
        OSETSplash.getInstance().loadAndShow(activity, c3, "SPLASH1", osetListener());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Arrays.asList("show", "close"), heard);
        // error
        heard.clear();
        // An empty position id fails without any clock advance: the item-level code comes first,
        // then the overall error, and no show.
        OSETSplash.getInstance().loadAndShow(activity, c3, "", osetListener());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("item:ks40003", "error:S70001"), heard);
    }

    @Test public void reward() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final OSETRewardVideo ad = new OSETRewardVideo();
        // show is called from inside onLoad, so loading and showing chain in one run; 4 seconds of
        // idled clock carry the video through end, reward and close, with no click.
        ad.load(activity, "REWARD1", new OSETRewardListener() {
            public void onLoad() { heard.add("load"); ad.show(activity); }
            public void onShow() { heard.add("show"); }
            public void onVideoStart() { heard.add("start"); }
            public void onClick() { heard.add("click"); }
            public void onVideoEnd(String k) { heard.add("end"); }
            public void onReward(String k) { heard.add("reward"); }
            public void onClose(String k) { heard.add("close"); }
            public void onError(String c, String m) { heard.add("error:" + c); }
            public void onLoadError(String c, String m) { heard.add("item:" + c); }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Arrays.asList("load", "show", "start", "end", "reward", "close"), heard);
    }

    @Test public void news() throws Exception {
        // The SDK is initialised before the fragment is added, as newsShown does; the feed loads
        // in the background and the test waits on the fragment's loading flag.
        OSETSDK.getInstance().init(RuntimeEnvironment.getApplication(), "E6097975B89E83D6", new OSETInitListener() { public void onSuccess() {} public void onError(String m) {} });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final NewsFragment f = new NewsFragment().configure("推荐", "M1", 5, "", new ContentPlayer() {
            public void setItem(FeedItem d) {} public void start() {} });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ServerRule.await(() -> !f.loading);
        int ads = 0;
        // Counts items that carry an ad view, to show the feed mixes ads in among more than 10
        // items.
        for (FeedItem i : f.items) if (i.adView != null) ads++;
        assertTrue(f.items.size() > 10);
        assertTrue(ads > 0);
    }

    @Test public void recommend() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Valid credentials fill the first page with 10 items; the same channel with a wrong
        // secret must still end loading, with no items.
        final RecommendFragment f = new RecommendFragment().setCredentials("demo_app", "demo_secret").setChannel("推荐", new NewsActionListener() {
            public void onNewsClick(NewsItem item) {} public void start() {} });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ServerRule.await(() -> !f.loading);
        assertEquals(10, f.items.size());
        final RecommendFragment g = new RecommendFragment().setCredentials("demo_app", "bad").setChannel("推荐", new NewsActionListener() {
            public void onNewsClick(NewsItem item) {} public void start() {} });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, g).commitNow();
        ServerRule.await(() -> !g.loading);
        assertEquals(0, g.items.size());
        // download the ad at index 3
        NewsItem adItem = f.items.get(3);
        assertEquals("advertisement", adItem.getType());
        // Selecting the ad starts its download; the test polls until its state reaches 2 and until
        // the server holds a yd/track/finish event.
        f.adItemListener.onItemSelect(adItem, 3);
        ServerRule.await(() -> adItem.getDownloadState() == 2);
        ServerRule.await(() -> AdSdkRoutes.of(server).events("yd/track/finish").size() >= 1);
    }

    @Test public void audio() throws Exception {
        android.content.Intent in = new android.content.Intent().putExtra("albumId", "A1").putExtra("posId", "R2");
        com.kc.openset.ximalaya.OSETXMLADetailsActivity a = Robolectric.buildActivity(com.kc.openset.ximalaya.OSETXMLADetailsActivity.class, in).setup().get();
        com.kc.openset.ximalaya.OSETXMLADetailsActivity.handleClick(a);
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowDialog gives the most recently shown dialog, here the one handleClick opened,
        // holding the 20-row list.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView rv = d.findViewById(com.kc.openset.R.id.rv_content);
        com.scwang.smartrefresh.layout.SmartRefreshLayout srl = d.findViewById(com.kc.openset.R.id.srl);
        assertEquals(20, rv.getAdapter().getItemCount());
        // A measure and layout pass makes the RecyclerView bind child views, so the third row
        // exists to be clicked.
        rv.measure(1000, 1000); rv.layout(0,0,1000,1000);
        rv.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the third row opened a second dialog; confirming it with tv_sure and idling 4
        // seconds must unlock and play from index 2.
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        prompt.findViewById(com.kc.openset.R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(a.unlocked);
        assertTrue(a.player.isPlaying());
        assertEquals(2, a.player.getCurrentIndex());
    }

    /**
     * Shows a RecommendFragment with working credentials in the given activity and returns once
     * its first load has ended.
     */
    RecommendFragment recommendShown(FragmentActivity activity) {
        final RecommendFragment f = new RecommendFragment().setCredentials("demo_app", "demo_secret").setChannel("推荐", new NewsActionListener() {
            public void onNewsClick(NewsItem item) {} public void start() {} });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ServerRule.await(() -> !f.loading);
        return f;
    }

    NewsFragment newsShown(FragmentActivity activity) {
        // Inits the SDK before adding the fragment, as the news test does, then waits for the
        // first load to end.
        OSETSDK.getInstance().init(RuntimeEnvironment.getApplication(), "E6097975B89E83D6", new OSETInitListener() { public void onSuccess() {} public void onError(String m) {} });
        final NewsFragment f = new NewsFragment().configure("推荐", "M1", 5, "", new ContentPlayer() {
            public void setItem(FeedItem d) {} public void start() {} });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ServerRule.await(() -> !f.loading);
        return f;
    }

    /** Waits, without running the main looper, until a message for it arrives. */
    static void awaitMainMessage() throws InterruptedException {
        // Polls every 20 ms, up to 500 times (about 10 seconds), never idling the looper, so the
        // posted message stays unrun and the caller can check state before it runs.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(20);
        assertFalse("no message", shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test public void recommendFeedGoesOverHttps() {
        final List<String> schemes = new CopyOnWriteArrayList<>();
        // Replaces the recommend route: while the server handles the request, it records the
        // scheme of each recommend_channel call still running on the SDK's shared OkHttp client,
        // then answers code 1001 so the load ends.
        server.route("open-api/op1194/recommend_channel", call -> {
            for (okhttp3.Call c : AdTrackHelper.getHttpClient().dispatcher().runningCalls()) {
                if (c.request().url().encodedPath().endsWith("recommend_channel")) schemes.add(c.request().url().scheme());
            }
            return Collections.singletonMap("code", 1001);
        });
        recommendShown(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // Exactly one entry: one request was in flight, and its scheme was https.
        assertEquals(Arrays.asList("https"), schemes);
    }

    @Test public void recommendListChangesOnTheMainThread() throws Exception {
        RecommendFragment f = recommendShown(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // Loads the next page; while its result waits on the main looper the list still holds 10,
        // so the list changes only on the main thread, and afterwards holds 10 plus 7 = 17.
        f.loadData(false);
        awaitMainMessage();
        assertEquals(10, f.items.size());
        ServerRule.await(() -> !f.loading);
        assertEquals(17, f.items.size());
    }

    @Test public void newsListChangesOnTheMainThread() throws Exception {
        NewsFragment f = newsShown(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        int shown = f.items.size();
        // Same check for the news feed: the pending main message leaves the count at shown, and it
        // grows only after loading ends.
        f.loadPage(false);
        awaitMainMessage();
        assertEquals(shown, f.items.size());
        ServerRule.await(() -> !f.loading);
        assertTrue(f.items.size() > shown);
    }

    @Test public void recommendReportsInsertsAndRefreshes() {
        RecommendFragment f = recommendShown(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        final List<String> told = new ArrayList<>();
        // Records every adapter notification as a word, so the test can check which kind of change
        // each load reported.
        f.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() { told.add("all"); }
            public void onItemRangeChanged(int start, int count) { told.add("changed " + start + "+" + count); }
            public void onItemRangeInserted(int start, int count) { told.add("inserted " + start + "+" + count); }
            public void onItemRangeRemoved(int start, int count) { told.add("removed " + start + "+" + count); }
        });
        // loadData(false) appends the next page, reported as 7 rows inserted at 10; loadData(true)
        // then refreshes, reported as one full change, and leaves 10 items.
        f.loadData(false);
        ServerRule.await(() -> !f.loading);
        f.loadData(true);
        ServerRule.await(() -> !f.loading);
        assertEquals(10, f.items.size());
        assertEquals(Arrays.asList("inserted 10+7", "all"), told);
    }

    @Test public void recommendEndsLoadingOnABodyThatIsNotJson() {
        // A 502 with a plain-text body: the load must still end, since recommendShown waits on
        // loading, and leave the list empty.
        server.route("open-api/op1194/recommend_channel", call -> Reply.status(502, "Bad Gateway".getBytes(StandardCharsets.UTF_8)));
        RecommendFragment f = recommendShown(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        assertEquals(0, f.items.size());
    }

    @Test public void aBodyThatBreaksOffEndsTheLoad() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsFragment news = newsShown(activity);
        RecommendFragment recommend = recommendShown(activity);
        int shown = news.items.size();
        // Both feeds first load from the stub server; then ApiServer.SETTING points at a socket
        // that cuts every body short, and each further load must end without changing its list.
        try (ServerSocket cutOff = cutOffServer()) {
            System.setProperty(ApiServer.SETTING, "http://127.0.0.1:" + cutOff.getLocalPort());
            news.loadPage(false);
            ServerRule.await(() -> !news.loading);
            recommend.loadData(false);
            ServerRule.await(() -> !recommend.loading);
        } finally {
            // Restored in finally so a failed await does not leave later tests in the same JVM
            // talking to the closed socket.
            System.setProperty(ApiServer.SETTING, server.baseUrl());
        }
        assertEquals(shown, news.items.size());
        assertEquals(10, recommend.items.size());
    }

    /** A server that answers every request with a body that ends before its length, until closed. */
    static ServerSocket cutOffServer() throws Exception {
        // Port 0 takes any free port, with backlog 8, bound to loopback only; the test reads the
        // port back through getLocalPort.
        final ServerSocket socket = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket c = socket.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
                    int length = 0;
                    // Reads header lines up to the blank line; content-length: is 15 characters,
                    // so substring(15) is the value, e.g. Content-Length: 42 gives 42.
                    for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
                        if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                    }
                    // Drains the request body first, so the reply is written only after the whole
                    // request has been read.
                    for (int k = 0; k < length; k++) in.read();
                    OutputStream out = c.getOutputStream();
                    // The header promises 100 bytes but only 11 follow; leaving the try closes the
                    // connection, so the client sees the body break off.
                    out.write("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: 100\r\n\r\n{\"items\": [".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                } catch (Exception e) {
                    // closed by the test
                }
            }
        });
        // As a daemon the thread does not keep the JVM alive; closing the socket makes accept
        // throw, and the loop then sees isClosed and ends.
        thread.setDaemon(true);
        thread.start();
        return socket;
    }

    @Test public void recommendAdWithoutApkSuffixDownloads() {
        RecommendFragment f = recommendShown(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // A download URL with no .apk suffix must still reach download state 2; the second select
        // on the finished ad only has to return without throwing.
        NewsItem ad = new Gson().fromJson("{\"type\": \"advertisement\", \"downloadUrl\": \"https://download.yidian.example/yd/apk/jizhang4\"}", NewsItem.class);
        f.adItemListener.onItemSelect(ad, 0);
        ServerRule.await(() -> ad.getDownloadState() == 2);
        f.adItemListener.onItemSelect(ad, 0);
    }
}
