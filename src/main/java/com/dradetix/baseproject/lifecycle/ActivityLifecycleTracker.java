/*
 * Mirrors activity lifecycle events into the AppManager singleton. Activities are added on
 * creation and removed on destruction, and the current activity follows resume and stop.
 */
package com.dradetix.baseproject.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dradetix.baseproject.base.AppManager;

/**
 * <p>Activity 生命周期统一追踪管理</p>
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Fetched once, when the tracker is constructed.
     */
    AppManager activityStack = AppManager.getInstance();

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activityStack.addActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityStack.removeActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityStack.setCurrentActivity(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Cleared only when the stopping activity is still current. When A opens B, B's resume
        // comes before A's stop, so B stays current.
        if (activityStack.getCurrentActivity() == activity) {
            activityStack.setCurrentActivity(null);
        }
    }
}
