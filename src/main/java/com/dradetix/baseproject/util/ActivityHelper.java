/*
 * Starts an intent through ActivityNavigator.startActivity, which picks the current activity or
 * the application context.
 */
package com.dradetix.baseproject.util;

import android.content.Intent;

import com.dradetix.baseproject.utils.ActivityNavigator;

/**
 * 打开页面：从当前 Activity 打开，应用在后台时以新任务打开
 */
public class ActivityHelper {

    public static void startActivity(Intent intent) {
        ActivityNavigator.startActivity(intent);
    }
}
