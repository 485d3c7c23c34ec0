/*
 * Test helpers that act on a screen the way a user would and read back what it showed. Actions
 * that can post work, such as clicks, title-bar taps and permission answers, idle the main looper
 * afterwards, so callbacks and toasts have run before the caller asserts. Reads go through
 * Robolectric shadows for toasts and started screens. png writes a real image file that the avatar
 * tests feed in as a picked photo.
 */
package com.dradetix.android.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.antvillage.android.R;
import com.dradetix.baseproject.widget.TitleBar;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/** What a user does on a screen: type, tap, read. */
final class Ui {

    private Ui() {
    }

    static String toast() {
        // Returns only the most recent toast, so a test sees the text of the last message shown
        // and nothing earlier.
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly without a click or idle, so any listener on the field runs
     * synchronously inside setText.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the title bar's right text ("完成", "更改", "分享"). */
    static void tapRight(Activity activity) {
        TitleBar bar = activity.findViewById(R.id.titlebar);
        bar.getRightTextView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the next screen the activity started. */
    static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Answers the screen's last permission request: all granted, or all denied. */
    static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The result array must match the requested permissions in length, so it is sized from the
        // request and filled with a single verdict.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // On grant, the permissions are also granted to the application, so later permission
        // checks by the screen agree with the result passed in.
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small picture in the app's cache, as a picked photo would be. */
    static File png(String name) throws IOException {
        // Written to the app's cache directory, a location the app can read without a storage
        // permission. The 16 by 16 bitmap is filled with one solid colour.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
