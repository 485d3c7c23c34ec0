/*
 * Checks the customer-service, settings and version-check screens against the server run by
 * ServerRule. Each test builds an activity, waits with ServerRule.await for a toast or a view text
 * produced by a server answer, and then checks the started intents. The version tests change the
 * server's version record inside a block synchronized on server.state() before clicking, so the
 * next request sees the new values.
 */
package com.dradetix.android.info;

import static com.dradetix.android.info.Screens.text;
import static com.dradetix.android.info.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.antvillage.android.R;
import com.dradetix.android.ServerRule;
import com.dradetix.android.ui.activity.setting.KefuActivity;
import com.dradetix.android.ui.activity.setting.SettingsActivity;
import com.dradetix.versionchecklib.ui.VersionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void customerServiceShowsThePhoneFromTheServer() {
        KefuActivity activity = Robolectric.buildActivity(KefuActivity.class).setup().get();
        // The await is the only check here: it ends once the TextView shows the number returned by
        // the server.
        ServerRule.await(() -> text(activity, R.id.tv).equals("400-800-1234"));
    }

    @Test
    public void settingsShowAndClearTheCache() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // Falls back to the internal cache when there is no external cache directory, so the file
        // is written in either configuration.
        File dir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        File cached = new File(dir, "images/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 zero bytes, which the settings row is expected to show as 2.0KB, since 2048 /
            // 1024 = 2.0.
            out.write(new byte[2048]);
        }
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View cache = activity.findViewById(R.id.bt_clean_cache);
        ServerRule.await(() -> texts(cache).contains("2.0KB"));
        // texts walks depth first and keeps only shown TextViews, so index 1 is the second visible
        // text of the version row, its version label.
        assertEquals("v1.0.1.1", texts(activity.findViewById(R.id.bt_check_version)).get(1));

        cache.performClick();
        ServerRule.await(() -> "清除缓存成功".equals(ShadowToast.getTextOfLatestToast()));
        // After clearing, a size of zero is shown as 0.0B and the seeded file no longer exists.
        assertEquals("0.0B", texts(cache).get(1));
        assertFalse(cached.exists());
    }

    @Test
    public void versionCheckSaysCurrentOrOffersTheUpdate() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.bt_check_version).performClick();
        // At first the server's version matches the installed one, so only a toast appears and no
        // activity is started.
        ServerRule.await(() -> "当前是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Raising version_code to 2 makes the server's version newer than the installed one; the
        // lock keeps the two fields changing together for a server thread reading the same state.
        synchronized (server.state()) {
            server.state().version.version_code = 2;
            server.state().version.version = "1.0.2.0";
        }
        activity.findViewById(R.id.bt_check_version).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        ServerRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(VersionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.bt_change_password).performClick();
        // The regex strips everything up to the last dot, so a short name such as ".ui.X" becomes
        // "X" and can be compared with a plain class name.
        assertEquals("PasswordManageActivity", shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", ""));
    }

    @Test
    public void theInstalledVersionIsCurrentWhenTheServerHasTheSame() {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the installed versionCode in Robolectric's package data to 2, so it equals the
        // server's version_code.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        synchronized (server.state()) {
            server.state().version.version_code = 2;
        }
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.bt_check_version).performClick();
        ServerRule.await(() -> "当前是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
