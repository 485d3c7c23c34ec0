/*
 * Starts activities from wherever the app is, converts dp and sp sizes to pixels, closes the app
 * and Base64-encodes text. Both startActivity forms read the current activity from AppManager.
 * When there is one, the intent is started from it. When there is none, the application context
 * starts it in a new task.
 */
package com.dradetix.baseproject.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.TypedValue;

import com.dradetix.baseproject.base.AppManager;

import java.nio.charset.StandardCharsets;

/**
 * 页面跳转与尺寸换算
 */
public class ActivityNavigator {

    /**
     * 从当前 Activity 打开；应用在后台时用 Application 以新任务打开
     */
    public static void startActivity(Class<?> cls) {
        Activity current = AppManager.getInstance().getCurrentActivity();
        // With no current activity the intent is built on the application context; the Intent
        // overload then adds the new-task flag.
        Context context = current != null ? current : AppManager.getInstance().getContext();
        startActivity(new Intent(context, cls));
    }

    public static void startActivity(Intent intent) {
        Activity current = AppManager.getInstance().getCurrentActivity();
        if (current != null) {
            current.startActivity(intent);
        } else {
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppManager.getInstance().getContext().startActivity(intent);
        }
    }

    /**
     * 关闭所有页面并结束进程
     */
    public static void exitApp() {
        // Activities are finished before the process is killed, since nothing runs after
        // killProcess.
        AppManager.getInstance().finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static int dp2px(Context context, float dp) {
        // The cast truncates: 10.5dp at density 2.0 is 21px, and 10.3dp at density 1.5 is 15.45,
        // giving 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // Scales by density and by the user's font scale, so the same sp gives more pixels when
        // system text is enlarged.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }

    public static String encode(String text) {
        // NO_WRAP keeps the output on one line; the default flags insert line breaks every 76
        // characters.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
