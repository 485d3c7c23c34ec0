/*
 * Exercises each ad handler's success path by firing its callbacks the way the network would.
 * Loaders and listeners share one activity and a container, and a single Heard is passed in as
 * both callback targets. After each step the test drains the main looper with idle, or with later,
 * which moves the clock six seconds so that timed closes run. Heard.take gives the callback names
 * collected since the previous take. Heard.tracked gives what the handlers reported to the stub
 * server, and its expected lists are written in sorted order.
 */
package com.kc.openset;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dradetix.android.ServerRule;
import com.kc.openset.adapter.*;
import com.kc.openset.model.FeedItem;
import com.kc.openset.news.ContentPlayer;
import com.kc.openset.news.NewsFragment;
import com.kwad.sdk.api.KsInterstitialAd;
import com.od.util.ODListener;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardInfo;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

/** Each network's splash, banner, interstitial, reward and feed handlers, driven as the network would. Load errors: AdRulesTest. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {
    /**
     * The rule supplies the stub server behind Heard and ServerRule.await.
     */
    @Rule public final ServerRule rule = new ServerRule();
    FragmentActivity activity;
    FrameLayout container;
    Heard heard;

    /**
     * Each test gets a fresh FragmentActivity whose content view is a bare FrameLayout, so child
     * counts on container start at zero.
     */
    @Before public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        heard = new Heard(rule.server());
    }

    /**
     * Runs every task already posted to the main looper without moving the clock; posted view
     * additions show up this way.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Moves the main looper's clock forward six seconds and runs whatever falls due; tasks timed
     * later than that stay queued.
     */
    static void later() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); }

    @Test public void baiduSplash() {
        // The splash view is posted, so the container stays empty until idle runs.
        new BaiduAdLoader().loadSplash(activity, "P", "B1", container, "S1", heard, heard);
        idle();
        assertEquals(1, container.getChildCount());
        // After six seconds the splash has removed itself; "close" is the only callback expected
        // from this loader.
        later();
        assertEquals(0, container.getChildCount());
        assertEquals(asList("close"), heard.take());
        assertEquals(asList("close:0", "request:0"), heard.tracked());
    }

    @Test public void pangle() {
        AdLoaderContext loader = new AdLoaderContext();
        // The banner listener gets a one-ad list, as the network would deliver it, and shows the
        // express view in container after idle.
        new CsjBannerListener(loader, activity, "C1", "P", heard, heard, container).onNativeExpressAdLoad(singletonList(new TTNativeExpressAd(activity)));
        idle();
        View banner = container.getChildAt(0);
        banner.performClick();
        // The long click is what closes the banner, which is why the container is empty
        // afterwards.
        banner.performLongClick();
        assertEquals(0, container.getChildCount());
        assertEquals(asList("ok:chuanshanjia", "show", "click", "close"), heard.take());
        TTNativeExpressAd interstitial = new TTNativeExpressAd(activity);
        new ChuanshanjiaNativeListener(loader, activity, "C2", "P", heard, heard).onNativeExpressAdLoad(singletonList(interstitial));
        idle();
        // The interstitial's own express view takes the click, and later lets its timed close
        // fire.
        interstitial.getExpressAdView().performClick();
        later();
        assertEquals(asList("show", "click", "close"), heard.take());
        new CsjFeedListener(loader, activity, "C3", "P", heard, heard).onNativeExpressAdLoad(singletonList(new TTNativeExpressAd(activity)));
        // The feed listener hands its views to Heard rather than to a container ("views:1"); a
        // long click on the first view closes it.
        heard.views.get(0).performLongClick();
        new CsjRewardVideoListener(loader, activity, "C4", "P", heard, heard, false).onRewardVideoAdLoad(new TTRewardVideoAd());
        // A loaded reward ad is kept on the shared AdLoaderContext so it can be shown later.
        assertNotNull(loader.rewardVideoAd);
        assertEquals(asList("views:1", "close", "ok:chuanshanjia", "load"), heard.take());
        assertEquals(asList("click:2", "close:1", "close:2", "close:5", "imp:2", "request_success:1", "request_success:2",
                "request_success:4", "request_success:5"), heard.tracked());
    }

    @Test public void gdtReward() {
        GdtRewardHolder host = new GdtRewardHolder();
        host.userId = "u1";
        host.verifyReward = true;
        GdtRewardVideoListener ad = new GdtRewardVideoListener(host, activity, heard, "G1", "P", heard, true);
        // The callbacks fire in playback order. Here the video end and the reward are separate
        // callbacks, so the result is "end" and then "reward".
        ad.onADLoad(); ad.onADShow(); ad.onADExpose(); ad.onADClick(); ad.onVideoComplete(); ad.onReward(null); ad.onADClose();
        assertEquals(asList("ok:guangdiantong", "load", "show", "start", "click", "end", "reward", "close"), heard.take());
        // With a userId and verifyReward set, the reward is expected to add "reward/input/G1" and
        // "reward/verify" to the tracked list.
        assertEquals(asList("click:4", "close:4", "imp:4", "request_success:4", "reward/input/G1", "reward/verify"), heard.tracked());
    }

    @Test public void kuaishouInterstitialAndFeed() {
        // The interstitial is added to the activity's content after container, so it is found at
        // index 1.
        new KuaishouInterstitialListener(new KuaishouAdLoader(), activity, "K1", "P", heard, heard).onInterstitialAdLoad(singletonList(new KsInterstitialAd()));
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1).performClick();
        later();
        FeedLoader.getInstance().loadAds(activity, 0, 0, "K2", 1, heard);
        idle();
        // The feed view is placed in container before the long click that closes it.
        container.addView(heard.views.get(0));
        heard.views.get(0).performLongClick();
        assertEquals(asList("show", "click", "close", "views:1", "show", "close"), heard.take());
        assertEquals(asList("click:2", "close:2", "close:5", "imp:2", "imp:5", "request:5", "request_success:2", "request_success:5"), heard.tracked());
    }

    @Test public void kuaishouContentEntry() {
        // The SDK is initialised before the NewsFragment is added, as in every NewsFragment test.
        OSETSDK.getInstance().init(activity, "E6097975B89E83D6", heard);
        // configure gets a channel, the id "K3", a page size of 10 and "123". The ContentPlayer
        // does nothing, since playback is not under test.
        final NewsFragment f = new NewsFragment().configure("科技", "K3", 10, "123", new ContentPlayer() {
            public void setItem(FeedItem item) {} public void start() {} });
        // commitNow attaches the fragment at once, so its first page load has already begun when
        // await starts polling loading.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ServerRule.await(() -> !f.loading);
        // The first page is expected to hold 7 items, and the last one (index 6) carries the ad
        // view.
        assertEquals(7, f.items.size());
        f.items.get(6).adView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestContentAllianceActivity.class.getName(), started.getComponent().getClassName());
        // The "123" given to configure reaches the started TestContentAllianceActivity as a Long
        // posId extra.
        assertEquals(Long.valueOf(123), started.getSerializableExtra("posId"));
    }

    @Test public void sigmob() {
        new SigmobSplashLoader().loadSplash(activity, "P", "S1", container, "CODE", heard, heard);
        idle();
        container.getChildAt(0).performClick();
        // The container is checked only after later has run past the splash's timed close.
        later();
        assertEquals(0, container.getChildCount());
        SigmobRewardConfig config = new SigmobRewardConfig();
        config.userId = "u1";
        config.rewardEnabled = true;
        SigmobRewardListener ad = new SigmobRewardListener(config, activity, heard, "S2", "P", heard, true);
        // Each of these callbacks is given the id it refers to, here "S2".
        ad.onRewardAdLoadSuccess("S2"); ad.onRewardAdPlayStart("S2"); ad.onRewardAdClicked("S2"); ad.onRewardAdPlayEnd("S2");
        ad.onRewardAdRewarded(new WindRewardInfo(), "S2"); ad.onRewardAdClosed("S2");
        // The expected callbacks cover both the splash and the reward, because nothing was taken
        // between them.
        assertEquals(asList("show", "click", "close", "ok:sigmob", "load", "show", "start", "click", "end", "reward", "close"), heard.take());
        assertEquals(asList("click:0", "click:4", "close:0", "close:4", "imp:0", "imp:4", "request:0", "request_success:0",
                "request_success:4", "reward/input/S2", "reward/verify"), heard.tracked());
    }

    @Test public void iflytek() {
        IflytekAdLoader loader = new IflytekAdLoader();
        loader.loadBanner(activity, "P", "I1", "CP", container, heard, heard);
        idle();
        container.getChildAt(0).performClick();
        // The banner reports only its click to the callbacks.
        assertEquals(asList("click"), heard.take());
        FrameLayout splash = new FrameLayout(activity);
        // The splash gets its own FrameLayout, so the banner child left in container cannot shift
        // the index-0 lookup.
        loader.loadSplash(activity, "P", "I2", "CP", splash, heard, heard);
        idle();
        splash.getChildAt(0).performClick();
        later();
        assertEquals(asList("ok:xuefei", "show", "click", "close"), heard.take());
        assertEquals(asList("click:0", "click:1", "imp:1", "request:0", "request:1", "request_success:0", "request_success:1"), heard.tracked());
    }

    @Test public void openDsp() {
        OpenDspConfig config = new OpenDspConfig();
        // The splash, banner and interstitial listeners all implement ODListener, so one loop
        // drives each through show, click and close, giving three identical triples.
        for (ODListener ad : new ODListener[] {new OdSplashListener(config, activity, "O1", "P", heard, heard),
                new BannerAdListener(config, activity, "O2", "P", heard, heard), new InterstitialAdListener(config, activity, "O3", "P", heard, heard)}) {
            ad.onShow(); ad.onClick(); ad.onClose();
        }
        View view = new View(activity);
        InformationAdListener feed = new InformationAdListener(config, activity, "O4", "P", heard, heard);
        feed.loadSuccess(singletonList(view)); feed.onShow(view); feed.onClose(view);
        // The argument order differs here: the id "O5" comes before the activity.
        RewardVideoListener reward = new RewardVideoListener(config, "O5", activity, heard, "P", heard, true);
        // Unlike GdtRewardVideoListener, onVideoEnd alone yields "reward" followed by "end".
        reward.onLoad(); reward.onShow(); reward.onClick(); reward.onVideoEnd(); reward.onClose();
        assertEquals(asList("show", "click", "close", "show", "click", "close", "show", "click", "close", "views:1", "show", "close",
                "ok:opendsp", "load", "show", "start", "click", "reward", "end", "close"), heard.take());
        // The OpenDspConfig sets nothing, and only "reward/input/O5" is expected, with no
        // "reward/verify".
        assertEquals(asList("click:0", "click:1", "click:2", "click:4", "close:0", "close:1", "close:2", "close:4", "close:5",
                "imp:0", "imp:1", "imp:2", "imp:4", "imp:5", "request_success:0", "request_success:1", "request_success:2",
                "request_success:4", "request_success:5", "reward/input/O5"), heard.tracked());
    }

    @Test public void ownDialogAdAndReward() {
        new AdDialogLoader().showAd(activity, "P", "D1", heard);
        idle();
        // The dialog ad is read back as the latest dialog, and its first content child takes the
        // click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Dismissing the dialog and then idling is what produces "close".
        dialog.dismiss();
        idle();
        GdtRewardHolder config = new GdtRewardHolder();
        config.userId = "u1";
        config.verifyReward = true;
        // MatRewardListener takes a GdtRewardHolder as its config; verifyReward is set, so
        // "reward/verify" is expected.
        MatRewardListener reward = new MatRewardListener(config, heard, activity, "M1", "P", true, heard);
        reward.onLoad(); reward.onShow(); reward.onClick(); reward.onVideoEnd(); reward.onClose();
        assertEquals(asList("show", "click", "close", "ok:fp", "load", "show", "start", "click", "reward", "end", "close"), heard.take());
        assertEquals(asList("click:2", "click:4", "close:2", "close:4", "imp:2", "imp:4", "request:2", "request_success:2",
                "request_success:4", "reward/input/M1", "reward/verify"), heard.tracked());
    }

    @Test public void rtaSplash() {
        OSETSDK.getInstance().init(activity, "E6097975B89E83D6", heard);
        // requestRta goes through the stub server, so the splash view appears asynchronously and
        // the test waits until container has exactly one child.
        new RtaReporter().requestRta(activity, container, "A1", heard, heard);
        ServerRule.await(() -> container.getChildCount() == 1);
        container.getChildAt(0).performClick();
        later();
        assertEquals(0, container.getChildCount());
        // "init" comes from the SDK init above, since heard was passed to init as well; the only
        // tracked entry expected is "rta/jy".
        assertEquals(asList("init", "show", "click", "close"), heard.take());
        assertEquals(asList("rta/jy"), heard.tracked());
    }

    @Test public void pangleEmptyListsFailTheLoad() {
        AdLoaderContext loader = new AdLoaderContext();
        // A null list and empty lists each fail the load instead of throwing, producing one "fail"
        // per listener.
        new CsjBannerListener(loader, activity, "C1", "P", heard, heard, container).onNativeExpressAdLoad(null);
        new ChuanshanjiaNativeListener(loader, activity, "C2", "P", heard, heard).onNativeExpressAdLoad(Collections.emptyList());
        new CsjFeedListener(loader, activity, "C3", "P", heard, heard).onNativeExpressAdLoad(Collections.emptyList());
        idle();
        assertEquals(asList("fail", "fail", "fail"), heard.take());
    }

    @Test public void sigmobSplashShowErrorFailsTheLoad() {
        // Code 600100 is reported with its "sig" prefix before "fail", and tracked once as
        // "error/log:0".
        new SigmobSplashListener(new SigmobSplashLoader(), activity, "S1", "P", heard, heard).onSplashAdShowError(new WindAdError(600100, ""), "S1");
        assertEquals(asList("sig600100", "fail"), heard.take());
        assertEquals(asList("error/log:0"), heard.tracked());
    }

    /**
     * Worked count: InformationAdListener loads one view twice and clicks each, then FeedLoader
     * loads twice and the newest view is clicked each time. That gives four "click:5" entries,
     * because every new load reports its first click again, even at a position clicked before.
     */
    @Test public void aNewFeedLoadReportsTheFirstClickAtAClickedPosition() {
        InformationAdListener openDsp = new InformationAdListener(new OpenDspConfig(), activity, "O1", "P", heard, heard);
        View first = new View(activity), second = new View(activity);
        openDsp.loadSuccess(singletonList(first)); openDsp.onClick(first);
        openDsp.loadSuccess(singletonList(second)); openDsp.onClick(second);
        for (int load = 0; load < 2; load++) {
            FeedLoader.getInstance().loadAds(activity, 0, 0, "K1", 1, heard);
            idle();
            heard.views.get(heard.views.size() - 1).performClick();
        }
        assertEquals(4, Collections.frequency(heard.tracked(), "click:5"));
    }
}
