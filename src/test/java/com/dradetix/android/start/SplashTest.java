/*
 * Runs SplashActivity through its start paths against the stub server. These are the consent
 * dialog on first run, the ad container once consent is stored, the update prompt, the fallback
 * exit, and the return to splash after a long background. Consent lives in DataCacheUtils under
 * sp_agreed_agreement, so tests set or read that flag directly. Progress is checked through the ad
 * container's child count and through intents popped from the application shadow. The timed exit
 * is reached by moving the main looper clock forward six seconds.
 */
package com.dradetix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.antvillage.android.R;
import com.dradetix.android.ServerRule;
import com.dradetix.android.cache.DatabaseManager;
import com.dradetix.android.subscriber.BackgroundSplashCallback;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.SplashActivity;
import com.dradetix.android.ui.activity.account.LoginActivity;
import com.dradetix.android.ui.activity.info.PrivacyAgreementActivity;
import com.dradetix.android.ui.activity.info.UserAgreementActivity;
import com.dradetix.baseproject.utils.DataCacheUtils;
import com.dradetix.versionchecklib.ui.VersionActivity;
import com.kc.openset.util.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Class name of the next started activity, or null if nothing was started.
     */
    private static String nextName() {
        Intent intent = next();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static boolean consent() {
        return DataCacheUtils.getInstance().getBoolean("sp_agreed_agreement", false);
    }

    private static ViewGroup ad(ActivityController<SplashActivity> splash) {
        return splash.get().findViewById(R.id.fl_ad_container);
    }

    /**
     * Stores consent first so the dialog is skipped, then waits until an ad view has been added to
     * the container.
     */
    private static ActivityController<SplashActivity> startAgreed() {
        DataCacheUtils.getInstance().putBoolean("sp_agreed_agreement", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ServerRule.await(() -> ad(splash).getChildCount() > 0);
        return splash;
    }

    @Test
    public void agreeStoresConsentStartsAdSdkAndGoesOnToLogin() {
        // Cleared so the assertions can tell that the ad SDK key is set only after the user
        // agrees.
        AppConfig.appKey = null;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, only answered with its buttons, and the key stays unset
        // while it shows.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(AppConfig.appKey);

        dialog.findViewById(R.id.tv_yes).performClick();
        assertTrue(consent());
        assertNotNull(AppConfig.appKey);
        assertFalse(dialog.isShowing());
        ServerRule.await(() -> ad(splash).getChildCount() > 0);
        // Six seconds of main-looper time lets the ad run out and the splash leave for login,
        // since this test never logged in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(LoginActivity.class.getName(), nextName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void declineClosesTheSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Declining finishes the splash without storing consent or starting any activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.get().isFinishing());
        assertFalse(consent());
        assertNull(next());
    }

    @Test
    public void consentLinksOpenTheAgreementsWithTheServerText() {
        // Titles of the stub server's pages with type 4 are replaced, so the user agreement page
        // can be checked for server text.
        server.state().pages.stream().filter(p -> p.type == 4).forEach(p -> p.title = "服务协议正文");
        Robolectric.buildActivity(SplashActivity.class).setup();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The consent text must hold exactly two clickable spans, with a LinkMovementMethod so
        // they respond to taps. Clicking each span pops one intent, and comparing sets makes the
        // span order irrelevant.
        assertTrue(content.getMovementMethod() instanceof LinkMovementMethod);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        HashSet<String> opened = new HashSet<>();
        Intent user = null;
        for (ClickableSpan link : links) {
            link.onClick(content);
            Intent intent = next();
            opened.add(intent.getComponent().getClassName());
            if (intent.getComponent().getClassName().equals(UserAgreementActivity.class.getName())) {
                user = intent;
            }
        }
        assertEquals(new HashSet<>(Arrays.asList(UserAgreementActivity.class.getName(),
                PrivacyAgreementActivity.class.getName())), opened);

        // The user agreement intent is built into a real activity to check that it loads the title
        // set above.
        Activity page = Robolectric.buildActivity(UserAgreementActivity.class, user).setup().get();
        TextView title = page.findViewById(R.id.tv_info_title);
        ServerRule.await(() -> "服务协议正文".contentEquals(title.getText()));
    }

    @Test
    public void configAndAdvertsAreStoredAndAnAdClickGoesToMainWithASession() {
        // With a session, an ad click goes to MainActivity. The splash must also have saved the
        // system config and the two adverts for the main:top space.
        server.login();
        ActivityController<SplashActivity> splash = startAgreed();
        assertTrue(DataCacheUtils.getInstance().contains("system_config"));
        assertEquals(2, DatabaseManager.getInstance().findAdvertsBySpace("main:top").size());

        ad(splash).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void serverErrorsStillLeadThroughTheAdToLogin() {
        // With the stub server stopped the config is never stored, but the ad and the timed exit
        // to login still happen.
        server.server().stop();
        ActivityController<SplashActivity> splash = startAgreed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(LoginActivity.class.getName(), nextName());
        assertFalse(DataCacheUtils.getInstance().contains("system_config"));
    }

    @Test
    public void fallbackTimerLeavesWithinSecondsWhenTheAdNeverCloses() {
        ActivityController<SplashActivity> splash = startAgreed();
        // Removing the ad views means the ad never reports closing, so only the splash's own
        // fallback timer can start the next screen.
        ad(splash).removeAllViews();
        ServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextName());
    }

    @Test
    public void newerVersionShowsThePromptAndTheStartGoesOnWhenDismissed() {
        // With version code 2 from the server, the splash is expected to open VersionActivity
        // before showing any ad. Cancelling the prompt lets the start go on to the ad and then
        // login.
        server.state().version.version_code = 2;
        server.state().version.description = "修复若干问题";
        DataCacheUtils.getInstance().putBoolean("sp_agreed_agreement", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent prompt = next();
        assertEquals(VersionActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals(0, ad(splash).getChildCount());

        VersionActivity version = Robolectric.buildActivity(VersionActivity.class, prompt).setup().get();
        assertEquals("修复若干问题", ((TextView) version.findViewById(R.id.tv_version_content)).getText().toString());
        version.findViewById(R.id.bt_version_cancel).performClick();
        ServerRule.await(() -> ad(splash).getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(LoginActivity.class.getName(), nextName());
    }

    @Test
    public void backFromTheBackgroundAfterThirtySecondsShowsTheSplash() throws Exception {
        // The first restart, right after stopping, must not bring back the splash.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // Pops the activity the login screen starts on creation.
        next();
        login.pause().stop();
        login.restart().resume();
        assertNull(next());

        login.pause().stop();
        // Reaches the application's registered lifecycle callbacks by reflection and moves each
        // BackgroundSplashCallback's backgroundTime back by 31,000. The next resume then sees the
        // app as away long enough and must start SplashActivity.
        Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        callbacks.setAccessible(true);
        for (Object callback : (List<?>) callbacks.get(RuntimeEnvironment.getApplication())) {
            if (callback instanceof BackgroundSplashCallback) {
                Field time = BackgroundSplashCallback.class.getDeclaredField("backgroundTime");
                time.setAccessible(true);
                time.setLong(callback, time.getLong(callback) - 31_000);
            }
        }
        login.restart().resume();
        assertEquals(SplashActivity.class.getName(), nextName());
    }
}
