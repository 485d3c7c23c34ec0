/*
 * Starts at SplashActivity and, in 150 rounds of 100 ms, follows every activity the app starts by
 * building it from its intent with Robolectric. Robolectric doesn't launch started activities by
 * itself. After the last round the current screen and any showing dialog are walked for visible
 * text and drawn into one bitmap. The ApiServer is started here directly, without ServerRule.
 */
package com.dradetix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.antvillage.stub.server.ApiServer;
import com.dradetix.android.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): runs the launcher activity with the server stand-in, lets it go as far as
 * it goes without input (with -Dstart.agree=true it taps "同意" on the first-run consent dialog),
 * prints the visible text of the screen it reaches and saves it as target/start.png.
 * Run with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 150 rounds of 100 ms give about 15 seconds. The sleep lets network threads progress, and
        // idleFor moves the main looper clock by the same amount so delayed posts fire.
        for (int step = 0; step < 150; step++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Boolean.getBoolean reads the system property. The tap repeats each round while that
            // dialog is still showing.
            if (Boolean.getBoolean("start.agree") && dialog != null && dialog.isShowing()
                    && dialog.findViewById(com.antvillage.android.R.id.tv_yes) != null) {
                dialog.findViewById(com.antvillage.android.R.id.tv_yes).performClick();
            }
            // Each call takes one started intent off the queue. If several start in one round, the
            // rest are handled in later rounds.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // The newly built activity becomes the screen reported; earlier ones stay alive
                // underneath.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog has its own window, so its decor view is collected and drawn separately.
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        System.out.println("== " + screen.getClass().getSimpleName() + (top != null ? " with a dialog" : ""));
        StringBuilder text = new StringBuilder();
        collect(screen.getWindow().getDecorView(), text);
        if (top != null) {
            collect(top, text);
        }
        System.out.println(text);

        View root = screen.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, which an unlaid-out root would give.
        Bitmap png = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(png);
        root.draw(canvas);
        if (top != null) {
            // Dims the activity, then centres the dialog on it.
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The path is relative to the working directory, the module root under Maven.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start.png");
        server.stop();
    }

    private static void collect(View view, StringBuilder text) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their text is included; empty ones are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
