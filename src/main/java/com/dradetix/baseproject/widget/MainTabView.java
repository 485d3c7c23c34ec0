/*
 * Bottom tab bar built at runtime from parallel arrays. setupData rebuilds one vertical
 * icon-and-title tab per title and selects tab 0. A tab click calls select, which repaints the old
 * and new tabs with the normal or selected icon and colour. It then tells the listener which tab
 * was left and which was chosen. currentPosition is the only selection state, and -1 means none.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部导航：每个标签一个图标和文字，选中的标签用选中图标和颜色
 */
public class MainTabView extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);
    }

    /**
     * Indexed by tab position, so both icon arrays need at least as many entries as there are
     * titles.
     */
    private int[] normalIcons;
    private int[] selectedIcons;
    private int normalColor;
    private int selectedColor;
    private OnTabSelectedListener listener;
    private int currentPosition = -1;

    public MainTabView(Context context) {
        this(context, null);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Builds the tabs and selects tab 0, which calls onTabSelected(0).
     */
    public void setupData(String[] titles, int[] normalIcons, int[] selectedIcons, int normalColor, int selectedColor, OnTabSelectedListener listener) {
        this.normalIcons = normalIcons;
        this.selectedIcons = selectedIcons;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.listener = listener;
        removeAllViews();
        // Reset to -1 so the select(0) below is not skipped when tab 0 was already selected before
        // the rebuild.
        currentPosition = -1;
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            tab.setOnClickListener(v -> select(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            // Every tab is drawn unselected first; select(0) then marks the first one.
            showTab(i, false);
        }
        if (titles.length > 0) {
            select(0);
        }
    }

    private void showTab(int position, boolean selected) {
        // Children are the tabs in order, so position is also the child index; inside a tab, child
        // 0 is the icon and child 1 is the title.
        LinearLayout tab = (LinearLayout) getChildAt(position);
        ((ImageView) tab.getChildAt(0)).setImageResource(selected ? selectedIcons[position] : normalIcons[position]);
        ((TextView) tab.getChildAt(1)).setTextColor(selected ? selectedColor : normalColor);
    }

    /**
     * Selecting the current tab again does nothing.
     */
    private void select(int position) {
        if (position == currentPosition) {
            return;
        }
        int old = currentPosition;
        // Example: from tab 0, tapping tab 2 repaints 0 as normal, calls onTabUnselected(0),
        // repaints 2 as selected and then calls onTabSelected(2). The first select after setupData
        // has old = -1, so only onTabSelected fires.
        currentPosition = position;
        if (old >= 0) {
            showTab(old, false);
            if (listener != null) {
                listener.onTabUnselected(old);
            }
        }
        showTab(position, true);
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }
}
