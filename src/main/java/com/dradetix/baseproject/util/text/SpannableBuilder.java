/*
 * Colours the first occurrence of a substring. The result is always a new SpannableString, plain
 * when sub is missing; an empty sub matches at 0 and gives a zero-length span with no visible
 * effect.
 */
package com.dradetix.baseproject.util.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 文字着色
 */
public class SpannableBuilder {

    /**
     * Colours the first occurrence of sub in text; text is returned as it is when sub is missing.
     */
    public static CharSequence colorSubstring(String text, String sub, int color) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(sub);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + sub.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
