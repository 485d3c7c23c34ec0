/*
 * Starts SplashActivity again when the app comes back after more than AD_SHOW_INTERVAL in the
 * background. onActivityStopped records whether the app is now in the background and since when.
 * The next onActivityResumed decides from those two fields and then resets them.
 */
package com.dradetix.android.subscriber;

import android.app.Activity;

import com.dradetix.android.ui.SplashActivity;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.lifecycle.ActivityLifecycleTracker;
import com.dradetix.baseproject.utils.ActivityNavigator;

/**
 * <pre>
 *     desc   : 创建开屏广告后台回调
 * </pre>
 */

public class BackgroundSplashCallback extends ActivityLifecycleTracker {

    //广告展示的间隔时间
    private static final long AD_SHOW_INTERVAL = 30 * 1000;//30秒
    private boolean backgrounded = false;
    private long backgroundTime = 0;

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        long backgroundDuration = System.currentTimeMillis() - backgroundTime;
        // Example: a stop at time T and a resume at T + 45000 ms shows the splash, while a resume
        // at T + 10000 ms does not. A zero backgroundTime only occurs with backgrounded false, so
        // its large duration never triggers a show.
        boolean show = backgrounded && backgroundDuration > AD_SHOW_INTERVAL;
        timber.log.Timber.d("应用后台:%s,时间:%s,是否展示开屏广告:%s", String.valueOf(backgrounded),
                String.valueOf(backgroundDuration), String.valueOf(show));
        if (show) {
            ActivityNavigator.startActivity(SplashActivity.class);
        }
        backgrounded = false;
        backgroundTime = 0;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        Activity topActivity = AppManager.getInstance().getTopActivity();
        // The app counts as backgrounded only when AppManager reports no top activity after this
        // activity has stopped.
        backgrounded = topActivity == null;
        backgroundTime = backgrounded ? System.currentTimeMillis() : 0;
    }
}
