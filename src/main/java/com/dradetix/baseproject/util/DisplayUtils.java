/*
 * Converts dp to whole pixels by delegating to ActivityNavigator.dp2px, which truncates the scaled
 * value.
 */
package com.dradetix.baseproject.util;

import android.content.Context;

import com.dradetix.baseproject.utils.ActivityNavigator;

/**
 * 尺寸换算
 */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return ActivityNavigator.dp2px(context, dp);
    }
}
