/*
 * Switches the status bar icon colour by setting or clearing the light status bar flag on the
 * window's decor view.
 */
package com.dradetix.baseproject.utils.statusbar;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏图标颜色
 */
public class StatusBarUtils {

    /**
     * Dark status bar icons, for a light background.
     */
    public static void setLightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR-ing into the current value keeps every other system UI flag as it was.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * White status bar icons, for a dark background.
     */
    public static void setDarkStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // AND with the complement clears only this flag and leaves the others set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
