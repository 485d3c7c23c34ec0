/*
 * Sets a colour or an absolute text size over the range [start, end) of a SpannableString,
 * changing it in place.
 */
package com.dradetix.baseproject.utils.span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 给文字的 [start, end) 段设置颜色或字号
 */
public class SpanUtils {

    public static void setColor(SpannableString spannable, int start, int end, int color) {
        // setSpan throws IndexOutOfBoundsException when end is before start or past the text
        // length.
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * @param px text size in pixels
     */
    public static void setSize(SpannableString spannable, int start, int end, int px) {
        // AbsoluteSizeSpan(int) takes pixels, so an sp value needs ActivityNavigator.sp2px first.
        spannable.setSpan(new AbsoluteSizeSpan(px), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
