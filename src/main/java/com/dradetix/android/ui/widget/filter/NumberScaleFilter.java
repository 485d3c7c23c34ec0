/*
 * Works on the text an edit would produce, and either lets the edit through as typed or cancels it
 * whole.
 */
package com.dradetix.android.ui.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a decimal input to at most {@code scale} digits after the point: an edit that would add a
 * further decimal digit, or a second point, is refused.
 */
public class NumberScaleFilter implements InputFilter {

    private final int scale;

    public NumberScaleFilter(int scale) {
        this.scale = scale;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Splices the typed or pasted range into dest in place of the range it replaces.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        // Text with no point always passes, whatever its length.
        if (point < 0) {
            return null;
        }
        // With scale 2, typing 5 after 1.23 would give 1.235, with three decimals. Pasting 4.56
        // after 1. would give 1.4.56, with two points. Returning "" cancels either edit entirely
        // rather than trimming it.
        if (result.indexOf('.', point + 1) >= 0 || result.length() - point - 1 > scale) {
            return "";
        }
        return null;
    }
}
