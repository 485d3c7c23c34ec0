/*
 * Shows text without the font's extra top and bottom padding; the one-argument constructor passes
 * null attributes to reach the same setting.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 去掉字体上下留白的 TextView
 */
public class NoDefaultPaddingTextView extends AppCompatTextView {

    public NoDefaultPaddingTextView(Context context) {
        this(context, null);
    }

    public NoDefaultPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
