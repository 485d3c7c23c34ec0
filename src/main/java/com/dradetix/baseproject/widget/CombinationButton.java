/*
 * Builds a one-row button in code: an optional left icon and a left text read from android:src and
 * android:text, then a right text and a mark. The left text takes all spare width, which pushes
 * the right text and the mark to the end. The mark follows the selected state: setSelected
 * refreshes it, showing an orange tick when selected and a grey arrow otherwise.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 组合按钮：一行内左侧图标和文字、右侧文字和箭头；选中时箭头换成勾
 * <p>
 * The layout gives the left text with android:text and the left icon with android:src.
 */
public class CombinationButton extends LinearLayout {
    /**
     * The order here fixes the TypedArray indices read below: 0 is text and 1 is src.
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.src};

    private final TextView rightTextView;
    private final TextView markView;

    public CombinationButton(Context context) {
        this(context, null);
    }

    public CombinationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setBackgroundColor(Color.WHITE);
        // dp truncates: 16dp at density 2.75 is 44px.
        int padding = dp(16);
        setPadding(padding, 0, padding, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence leftText = a.getText(0);
        int leftIcon = a.getResourceId(1, 0);
        // The TypedArray must be recycled after use, so its values are read into locals first.
        a.recycle();

        // Resource id 0 means no android:src was given, so no icon view is added.
        if (leftIcon != 0) {
            ImageView iconView = new ImageView(context);
            iconView.setImageResource(leftIcon);
            LayoutParams lp = new LayoutParams(dp(24), dp(24));
            lp.rightMargin = dp(10);
            addView(iconView, lp);
        }
        TextView leftTextView = new TextView(context);
        leftTextView.setText(leftText);
        leftTextView.setTextColor(0xFF333333);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 lets this view take whatever width the other children leave.
        addView(leftTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightTextView = new TextView(context);
        rightTextView.setTextColor(0xFF999999);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        markView = new TextView(context);
        markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        markView.setPadding(dp(8), 0, 0, 0);
        addView(markView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Gives the mark its first text and colour now that markView exists.
        updateMark();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // super runs first, so isSelected() already returns the new value when updateMark reads
        // it.
        updateMark();
    }

    private void updateMark() {
        // markView is still null while the super constructor runs.
        if (markView == null) {
            return;
        }
        markView.setText(isSelected() ? "✓" : "›");
        markView.setTextColor(isSelected() ? 0xFFFF6A00 : 0xFF999999);
    }
}
