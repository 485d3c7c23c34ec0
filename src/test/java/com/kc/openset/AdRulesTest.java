/*
 * Checks rules the ad handlers share: where NewsFragment places ads and how it pages, that each
 * ad's click is tracked once, and that failure codes carry a network prefix. Each test builds a
 * fresh FragmentActivity and a Heard on the rule's stub server. Results are read from Heard's take
 * and tracked lists, or from the fragment's items.
 */
package com.kc.openset;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.dradetix.android.ServerRule;
import com.kc.openset.adapter.*;
import com.kc.openset.model.FeedItem;
import com.kc.openset.news.ContentPlayer;
import com.kc.openset.news.NewsFragment;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.util.AdError;
import com.sigmob.windad.WindAdError;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rules the ad handlers rest on (the Kuaishou splash skip flag: AdSdkTest.splash). */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    @Rule public final ServerRule rule = new ServerRule();
    FragmentActivity activity;
    Heard heard;

    @Before public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        heard = new Heard(rule.server());
    }

    @Test public void newsFeedHasAnAdOnEveryPage() {
        OSETSDK.getInstance().init(activity, "E6097975B89E83D6", heard);
        final NewsFragment f = new NewsFragment().configure("推荐", "M1", 10, "", new ContentPlayer() {
            public void setItem(FeedItem item) {} public void start() {} });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The first page loads asynchronously. loadPage(false) then appends the next page, and
        // each load is awaited through loading.
        ServerRule.await(() -> !f.loading);
        f.loadPage(false);
        ServerRule.await(() -> !f.loading);
        List<Integer> ads = new ArrayList<>();
        for (int i = 0; i < f.items.size(); i++) if (f.items.get(i).adView != null) ads.add(i);
        // With a page size of 10, the two pages are expected to carry their ads at positions 10
        // and 13 of the combined list.
        assertEquals(asList(10, 13), ads);
    }

    @Test public void refreshAndLoadMoreKeepShowingNews() {
        OSETSDK.getInstance().init(activity, "E6097975B89E83D6", heard);
        final NewsFragment f = new NewsFragment().configure("科技", "K3", 5, "", new ContentPlayer() {
            public void setItem(FeedItem item) {} public void start() {} });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ServerRule.await(() -> !f.loading);
        // loadPage(true) refreshes the list: the news count stays at 5 instead of growing, so a
        // refresh replaces the page.
        f.loadPage(true);
        ServerRule.await(() -> !f.loading);
        assertEquals(5, newsRows(f));
        // Loading more then appends another page of 5, giving 10 news rows.
        f.loadPage(false);
        ServerRule.await(() -> !f.loading);
        assertEquals(10, newsRows(f));
    }

    /**
     * Counts only the rows without an adView, so the page size can be compared directly whatever
     * ads were inserted.
     */
    private static int newsRows(NewsFragment f) {
        int news = 0;
        for (FeedItem item : f.items) if (item.adView == null) news++;
        return news;
    }

    @Test public void aClickIsReportedOncePerAd() {
        // Two feed views from FeedLoader and two from InformationAdListener give four distinct
        // ads.
        FeedLoader.getInstance().loadAds(activity, 0, 0, "K1", 2, heard);
        shadowOf(Looper.getMainLooper()).idle();
        View a = new View(activity), b = new View(activity);
        InformationAdListener openDsp = new InformationAdListener(new OpenDspConfig(), activity, "O1", "P", heard, heard);
        openDsp.loadSuccess(asList(a, b));
        // take and tracked are called once here to drop the load events, so the assertions below
        // see only clicks.
        heard.take();
        heard.tracked();
        heard.views.get(0).performClick(); heard.views.get(0).performClick(); heard.views.get(1).performClick();
        openDsp.onClick(a); openDsp.onClick(a); openDsp.onClick(b);
        // Every click reaches the callbacks, six in all, but each ad is tracked once. The repeat
        // clicks on the first feed view and on a are dropped, which leaves four "click:5".
        assertEquals(asList("click", "click", "click", "click", "click", "click"), heard.take());
        assertEquals(asList("click:5", "click:5", "click:5", "click:5"), heard.tracked());
    }

    @Test public void errorCodesCarryTheNetworksPrefix() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        BaiduAdLoader baidu = new BaiduAdLoader();
        // Several of these loads get an empty id, and the code each one fails with is picked
        // inside the handler rather than passed in by the test.
        baidu.loadSplash(activity, "P", "B1", container, "", heard, heard);
        baidu.loadInterstitial(activity, "P", "B2", "", heard, heard);
        baidu.loadFeed(activity, "P", "B3", "", heard, heard);
        // BaiduRewardListener is failed through its method a, which gets a message but no code.
        new BaiduRewardListener(baidu, heard, activity, "B4", "P", false, heard).a("no ad");
        AdLoaderContext csj = new AdLoaderContext();
        new CsjBannerListener(csj, activity, "C1", "P", heard, heard, container).onError(40001, "");
        new ChuanshanjiaNativeListener(csj, activity, "C2", "P", heard, heard).onError(40002, "");
        new CsjExpressListener(csj, activity, "C2", "P", heard, heard, null).onRenderFail(null, "", 40003);
        new CsjFeedListener(csj, activity, "C3", "P", heard, heard).onError(40004, "");
        new CsjRewardVideoListener(csj, activity, "C4", "P", heard, heard, false).onError(40005, "");
        new GdtRewardVideoListener(new GdtRewardHolder(), activity, heard, "G1", "P", heard, false).onError(new AdError(5001, ""));
        new KuaishouInterstitialListener(new KuaishouAdLoader(), activity, "K1", "P", heard, heard).onError(40001, "");
        KsAdSDK.getLoadManager().loadFeedAd("", 1, new KuaishouFeedListener(new KuaishouAdLoader(), activity, "", "P", heard, heard));
        new OSETRewardVideo().load(activity, "", heard);
        new SigmobSplashLoader().loadSplash(activity, "P", "S1", container, "", heard, heard);
        new SigmobRewardListener(new SigmobRewardConfig(), activity, heard, "S2", "P", heard, false).onRewardAdLoadError(new WindAdError(500, ""), "S2");
        new IflytekAdLoader().loadBanner(activity, "P", "I1", "", container, heard, heard);
        new IflytekAdLoader().loadSplash(activity, "P", "I2", "", container, heard, heard);
        OpenDspConfig od = new OpenDspConfig();
        new OdSplashListener(od, activity, "O1", "P", heard, heard).onNo(10, "");
        new BannerAdListener(od, activity, "O2", "P", heard, heard).onNo(11, "");
        new InterstitialAdListener(od, activity, "O3", "P", heard, heard).onNo(12, "");
        new InformationAdListener(od, activity, "O4", "P", heard, heard).onError("13", "");
        new RewardVideoListener(od, "O5", activity, heard, "P", heard, false).onNo(14, "");
        new MatRewardListener(new GdtRewardHolder(), heard, activity, "M1", "P", false, heard).onError("101", "");
        // Some failures are posted to the main looper, so it is drained before the codes are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> codes = heard.take();
        // Every failure also sends "fail"; removing those leaves one code per failure.
        codes.removeAll(Collections.singleton("fail"));
        // Both lists are sorted because posted failures arrive in an order unrelated to the order
        // of the calls.
        Collections.sort(codes);
        // Each code is a network prefix followed by the number: onError(40001) on
        // CsjBannerListener gives "csj40001", and onNo(10) on OdSplashListener gives "opendsp10".
        // The two bare "BD" entries carry no number.
        List<String> expected = asList(("BD BD BD40003 BD40003 csj40001 csj40002 csj40003 csj40004 csj40005 gdt5001 ks40001 ks40003 ks40003"
                + " sig600100 sig500 w70200 w70200 opendsp10 opendsp11 opendsp12 opendsp13 opendsp14 fp101").split(" "));
        Collections.sort(expected);
        assertEquals(expected, codes);
    }
}
