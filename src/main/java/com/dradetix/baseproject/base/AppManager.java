/*
 * One shared instance keeps the Application, a list of live activities in the order they were
 * added, and the last resumed activity, which other code fills through the setters. The
 * current-activity getters all return the same field, and the class lookups scan the list.
 */
package com.dradetix.baseproject.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈与当前 Activity 的管理
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    /**
     * add does not check for duplicates, and remove drops the first equal entry.
     */
    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;
    private Application application;

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /**
     * Package-private and set in BaseApplication.onCreate; until then getApplication and
     * getContext return null.
     */
    void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * 最后一个 resume 的 Activity；应用在后台时为 null
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Activity currentActivity() {
        return currentActivity;
    }

    public Activity getTopActivity() {
        return currentActivity;
    }

    public Activity findActivity(Class<?> cls) {
        // Scans from the end, so the most recently added instance wins; only an exact class match
        // counts, not a subclass.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == cls) {
                return activities.get(i);
            }
        }
        return null;
    }

    public Activity getActivity(Class<?> cls) {
        return findActivity(cls);
    }

    public boolean containsActivity(Class<?> cls) {
        return findActivity(cls) != null;
    }

    public void finishAllExcept(Class<?> cls) {
        // Loops over a copy, so the list may change while the activities finish.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
