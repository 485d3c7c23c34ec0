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
import com.dradetix.android.ServerRule;
import com.kc.openset.news.NewsFragment;
import com.kc.openset.news.ContentPlayer;
import com.kc.openset.model.FeedItem;
import com.kc.openset.ydnews.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    @Rule public final ServerRule rule = new ServerRule();
    ApiServer server;

    @Before public void setUp() { server = rule.server(); }
    List<String> heard = new ArrayList<>();

    OSETListener osetListener() {
        return new OSETListener() {
            public void onShow() { heard.add("show"); }
            public void onClick() { heard.add("click"); }
            public void onClose() { heard.add("close"); }
            public void onError(String c, String m) { heard.add("error:" + c); }
            public void b(String c, String m) { heard.add("item:" + c); }
        };
    }

    @Test public void init() {
        k_2.a().b(RuntimeEnvironment.getApplication(), "E6097975B89E83D6", new com.kc.openset.c0.a_2() {
            public void onSuccess() { heard.add("ok"); }
            public void onError(String m) { heard.add("err:" + m); }
        });
        k_2.a().b(RuntimeEnvironment.getApplication(), "", new com.kc.openset.c0.a_2() {
            public void onSuccess() { heard.add("ok"); }
            public void onError(String m) { heard.add("err:" + m); }
        });
        assertEquals(Arrays.asList("ok", "err:appKey不能为空"), heard);
    }

    @Test public void splash() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        k_2.a().b(activity.getApplication(), "E6097975B89E83D6", new com.kc.openset.c0.a_2() { public void onSuccess() {} public void onError(String m) {} });
        l.c().d(activity, container, "SPLASH1", osetListener());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertEquals(Arrays.asList("show"), heard);
        container.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Arrays.asList("show", "click", "close"), heard);
        ServerRule.await(() -> AdSdkRoutes.of(server).events("track/event/close").size() >= 1);
        // skip
        heard.clear();
        FrameLayout c2 = new FrameLayout(activity); activity.setContentView(c2);
        l.c().d(activity, c2, "SPLASH1", osetListener());
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) c2.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Arrays.asList("show", "close"), heard);
        // next show still closes
        heard.clear();
        FrameLayout c3 = new FrameLayout(activity); activity.setContentView(c3);
        l.c().d(activity, c3, "SPLASH1", osetListener());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Arrays.asList("show", "close"), heard);
        // error
        heard.clear();
        l.c().d(activity, c3, "", osetListener());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("item:ks40003", "error:S70001"), heard);
    }

    @Test public void reward() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final j ad = new j();
        ad.d(activity, "REWARD1", new p() {
            public void onLoad() { heard.add("load"); ad.f(activity); }
            public void onShow() { heard.add("show"); }
            public void onVideoStart() { heard.add("start"); }
            public void onClick() { heard.add("click"); }
            public void u(String k) { heard.add("end"); }
            public void a(String k) { heard.add("reward"); }
            public void o(String k) { heard.add("close"); }
            public void onError(String c, String m) { heard.add("error:" + c); }
            public void b(String c, String m) { heard.add("item:" + c); }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Arrays.asList("load", "show", "start", "end", "reward", "close"), heard);
    }

    @Test public void news() throws Exception {
        k_2.a().b(RuntimeEnvironment.getApplication(), "E6097975B89E83D6", new com.kc.openset.c0.a_2() { public void onSuccess() {} public void onError(String m) {} });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final NewsFragment f = new NewsFragment().configure("推荐", "M1", 5, "", new ContentPlayer() {
            public void setItem(FeedItem d) {} public void start() {} });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ServerRule.await(() -> !f.loading);
        int ads = 0;
        for (FeedItem i : f.items) if (i.adView != null) ads++;
        assertTrue(f.items.size() > 10);
        assertTrue(ads > 0);
    }

    @Test public void recommend() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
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
        f.adItemListener.onItemSelect(adItem, 3);
        ServerRule.await(() -> adItem.getDownloadState() == 2);
        ServerRule.await(() -> AdSdkRoutes.of(server).events("yd/track/finish").size() >= 1);
    }

    @Test public void audio() throws Exception {
        android.content.Intent in = new android.content.Intent().putExtra("albumId", "A1").putExtra("posId", "R2");
        com.kc.openset.ximalaya.OSETXMLADetailsActivity a = Robolectric.buildActivity(com.kc.openset.ximalaya.OSETXMLADetailsActivity.class, in).setup().get();
        com.kc.openset.ximalaya.OSETXMLADetailsActivity.handleClick(a);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView rv = d.findViewById(com.kc.openset.R.id.rv_content);
        com.scwang.smartrefresh.layout.SmartRefreshLayout srl = d.findViewById(com.kc.openset.R.id.srl);
        assertEquals(20, rv.getAdapter().getItemCount());
        rv.measure(1000, 1000); rv.layout(0,0,1000,1000);
        rv.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        prompt.findViewById(com.kc.openset.R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(a.unlocked);
        assertTrue(a.player.isPlaying());
        assertEquals(2, a.player.getCurrentIndex());
    }
}
