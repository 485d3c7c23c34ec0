/*
 * Marks one substring of a text with a colour and a click handler by finding its first occurrence
 * and setting two spans over the same range. createClickSpan starts from a fresh SpannableString,
 * while addClickSpan adds to one the caller already holds, so several targets can be marked in
 * turn.
 */
package com.dradetix.baseproject.util.span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 给文字中的一段加颜色和点击
 */
public class SpanHelper {

    public static SpannableString createClickSpan(String text, String target, int color, ClickSpan clickSpan) {
        return addClickSpan(new SpannableString(text), text, target, color, clickSpan);
    }

    /**
     * Colours the first occurrence of target in text and makes it clickable; nothing changes when
     * text does not contain target.
     */
    public static SpannableString addClickSpan(SpannableString spannable, String text, String target, int color, ClickSpan clickSpan) {
        // The search runs on text but the spans go on spannable, so both must hold the same
        // characters; e.g. "Agree to Terms" with target "Terms" gives start 9, end 14.
        int start = text.indexOf(target);
        if (start < 0) {
            return spannable;
        }
        int end = start + target.length();
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Setting a span object that is already attached only moves it, so one ClickSpan instance
        // cannot mark two targets.
        spannable.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
