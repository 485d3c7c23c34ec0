/*
 * Collects small platform helpers. They show short toasts, look up the status bar height, open the
 * dialler, and check for and launch other apps. They also copy a file into the app's external
 * pictures directory, share a bitmap through MediaStore, show the soft keyboard and read the
 * Android ID. Helpers without an activity argument get their context from AppManager. launchApp
 * goes through ActivityNavigator, so it also works while the app has no visible activity.
 */
package com.dradetix.baseproject.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dradetix.baseproject.base.AppManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 提示与系统功能的工具方法
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        // Null or empty text shows nothing.
        if (text == null || text.length() == 0) {
            return;
        }
        // The application context lets a toast show without an activity; Toast.makeText must still
        // be called on a thread with a Looper, normally the main thread.
        Toast.makeText(AppManager.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        show(text);
    }

    public static int getStatusBarHeight(Activity activity) {
        // The height is read from the platform's own dimen resource by name; if none is found the
        // id is 0 and the method returns 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 打开拨号界面
     */
    public static void call(Activity activity, String phone) {
        // ACTION_DIAL only fills in the number for the user to confirm, so no call permission is
        // needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static boolean isAppInstalled(Activity activity, String packageName) {
        try {
            // Flags 0 asks for no extra package detail; an absent package throws
            // NameNotFoundException, which becomes false.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(String packageName) {
        Context context = AppManager.getInstance().getContext();
        // Null when the package is missing or has no launcher activity, and then nothing starts.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            ActivityNavigator.startActivity(intent);
        }
    }

    /**
     * 把文件复制到公共图片目录
     *
     * @return 复制后的文件，失败时为 null
     */
    public static File saveFile(Activity activity, File file) {
        // getExternalFilesDir is app-specific storage and returns null when shared storage is
        // unavailable.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        // The copy keeps the source name, so an existing file of that name in the directory is
        // overwritten.
        File target = new File(dir, file.getName());
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return target;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 用系统分享面板分享图片
     */
    public static void shareImage(Activity activity, Bitmap bitmap) {
        // insertImage writes the bitmap into the media store and returns its content URI as a
        // string, or null when the insert fails.
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share", null);
        if (uri == null) {
            show("分享失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    public static void shareBitmap(Activity activity, Bitmap bitmap) {
        shareImage(activity, bitmap);
    }

    public static void showKeyboard(View view) {
        // Focus is requested first because the input method is shown for the view that holds
        // focus.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Activity activity) {
        // A null activity falls back to the application context; both read the same system
        // setting.
        Context context = activity != null ? activity : AppManager.getInstance().getContext();
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
