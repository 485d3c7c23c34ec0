/*
 * Base for clickable text whose subclass supplies onClick; updateDrawState turns off the underline
 * and, because it does not call super, also skips the link colour, so the text keeps its
 * ForegroundColorSpan colour.
 */
package com.dradetix.baseproject.util.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * 可点击文字：不加下划线，颜色由 SpanHelper 设置
 * <p>
 * The TextView needs LinkMovementMethod for the click to arrive.
 */
public abstract class ClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
