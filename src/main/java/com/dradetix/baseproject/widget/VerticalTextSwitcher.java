/*
 * Cycles a list of single-line texts in one spot, sliding each new text up from below while the
 * old one leaves upward. A Runnable posted on the view's own message queue advances curPosition
 * and reposts itself every INTERVAL milliseconds. setupData replaces the list and restarts the
 * cycle. Attaching to the window restarts it and detaching stops it, so no steps run while the
 * view is off-window. The factory builds the two TextViews that TextSwitcher alternates between.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚动的单行文字轮播，每 3 秒向上换一条
 */
public class VerticalTextSwitcher extends TextSwitcher {
    private static final long INTERVAL = 3000;

    private final List<String> texts = new ArrayList<>();
    /**
     * Index into texts of the text now shown; setupData resets it to 0.
     */
    private int curPosition;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With zero or one text there is nothing to cycle, so the runnable ends without
            // reposting; only setupData or a new attach posts it again.
            if (texts.size() > 1) {
                // Wraps around to the start; e.g. with three texts, position 2 becomes (2 + 1) % 3
                // = 0.
                curPosition = (curPosition + 1) % texts.size();
                setText(texts.get(curPosition));
                // Reposts itself, so a single post keeps the cycle running until removeCallbacks
                // stops it.
                postDelayed(this, INTERVAL);
            }
        }
    };

    public VerticalTextSwitcher(Context context) {
        this(context, null);
    }

    public VerticalTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView view = new TextView(getContext());
            view.setSingleLine();
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setTextColor(0xFF333333);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            return view;
        });
        // The incoming text starts one own height below (offset 1) and moves to 0; the outgoing
        // text moves from 0 to one height above (-1), so the line appears to scroll up.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        // RELATIVE_TO_SELF makes the offsets fractions of each TextView's own size.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }

    /**
     * Shows the first text and starts cycling through the list.
     */
    public void setupData(List<String> list) {
        // Cancels any pending step first, so repeated calls never leave two runnables stepping the
        // list twice as fast.
        removeCallbacks(next);
        texts.clear();
        texts.addAll(list);
        curPosition = 0;
        // setCurrentText changes the text without animating; an empty list shows an empty string
        // instead of reading index 0.
        setCurrentText(texts.isEmpty() ? "" : texts.get(0));
        postDelayed(next, INTERVAL);
    }

    /**
     * @return index of the text on show
     */
    public int getCurPosition() {
        return curPosition;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps only one pending step, even if setupData already posted
        // one before the view was attached.
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the cycle before super detaches, so no step runs on a detached view.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
