/*
 * A process-wide queue of Runnables kept in a static list.
 */
package com.dradetix.android.ui.activity.otc;

import java.util.ArrayList;
import java.util.List;

/**
 * Updates that wait for the task list to come back to the front (TaskListActivity.onResume runs
 * them). Nothing in the app queues one yet.
 */
public final class ActivityStack {

    private static final List<Runnable> PENDING = new ArrayList<>();

    private ActivityStack() {
    }

    /** The waiting updates, oldest first; add one to have it run on the next update(). */
    public static List<Runnable> getList() {
        return PENDING;
    }

    /** Runs the waiting updates once and forgets them. */
    public static void update() {
        // Copying before clearing lets an update queue another one without a
        // ConcurrentModificationException; the new one waits for the next update(). If an update
        // throws, the rest are skipped and are already removed from the list.
        List<Runnable> updates = new ArrayList<>(PENDING);
        PENDING.clear();
        for (Runnable update : updates) {
            update.run();
        }
    }
}
