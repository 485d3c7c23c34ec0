/*
 * Static defaults that ignore the activity passed: an empty title, and 0 for both right icons,
 * meaning no icon.
 */
package com.dradetix.baseproject.contract;

import com.dradetix.baseproject.activity.TitleActivity;

/**
 * Defaults of TitleBarConfig for screens that don't override them: no title, no right icons.
 */
public class TitleBarHelper {

    public static int getRightIcon(TitleActivity activity) {
        return 0;
    }

    public static String getTitleText(TitleActivity activity) {
        return "";
    }

    public static int getRightSecondIcon(TitleActivity activity) {
        return 0;
    }
}
