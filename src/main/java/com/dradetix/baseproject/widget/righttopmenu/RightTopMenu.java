/*
 * Builds a drop-down menu of icon-and-text rows in a focusable PopupWindow with a white, rounded
 * background. The constructor turns each MenuItem into a row; clicking a row first dismisses the
 * popup and then reports the row's index. showAsDropDown places the menu under an anchor, aligned
 * to the anchor's end, and can dim the activity window. The dismiss listener always restores full
 * alpha.
 */
package com.dradetix.baseproject.widget.righttopmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 右上角下拉菜单：每项一个图标和文字，点击后关闭并回调位置
 */
public class RightTopMenu {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private final Activity activity;
    private final boolean dimBackground;
    /**
     * Assigned at the end of the constructor; the row click lambdas read it only when a row is
     * clicked, after it has been set.
     */
    private PopupWindow popupWindow;

    private RightTopMenu(Builder builder) {
        activity = builder.activity;
        dimBackground = builder.dimBackground;
        int padding = dp(12);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(4));
        content.setBackground(background);
        // Rows follow list order and report their index in that list, so position 0 is the first
        // MenuItem given.
        for (int i = 0; i < builder.menuItems.size(); i++) {
            MenuItem menuItem = builder.menuItems.get(i);
            TextView row = new TextView(activity);
            row.setText(menuItem.getText());
            row.setTextColor(0xFF333333);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setCompoundDrawablePadding(dp(10));
            // The icon is drawn to the left of the text; an icon of 0 shows text only.
            row.setCompoundDrawablesWithIntrinsicBounds(menuItem.getIcon(), 0, 0, 0);
            final int position = i;
            row.setOnClickListener(v -> {
                // Dismisses before calling back, so the dim is already undone when the listener
                // runs.
                popupWindow.dismiss();
                // builder.listener is read at click time, so it is the builder's listener at that
                // moment that gets called.
                if (builder.listener != null) {
                    builder.listener.onMenuItemClick(position);
                }
            });
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Zero or a negative width falls back to WRAP_CONTENT, so the widest row sets the width;
        // e.g. windowWidth(400) gives a 400-pixel menu.
        int width = builder.windowWidth > 0 ? builder.windowWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The final true makes the popup focusable, so it takes key and touch focus, and with
        // outside touch enabled a tap outside closes it.
        popupWindow = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // A custom animation is used only when needAnimationStyle is on and a non-zero style is
        // given; otherwise the popup keeps its default animation.
        if (builder.needAnimationStyle && builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Shows the menu under the anchor, its right edge at the anchor's right edge moved by xoff.
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff, Gravity.END);
        // Dims the whole activity window to 0.7 alpha; the dismiss listener set in the constructor
        // brings it back to 1.
        if (dimBackground) {
            setBackgroundAlpha(0.7f);
        }
    }

    public static class Builder {
        private final Activity activity;
        private boolean dimBackground;
        private boolean needAnimationStyle;
        private int animationStyle;
        /**
         * Defaults to an empty list, which gives an empty menu; menuItems replaces the list
         * without copying it, and build reads it.
         */
        private List<MenuItem> menuItems = new ArrayList<>();
        private int windowWidth;
        private OnMenuItemClickListener listener;

        /**
         * The activity is required here because the menu constructor uses it for every view and
         * for dp conversion.
         */
        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * @param dim true to dim the screen behind the menu while it shows
         */
        public Builder dimBackground(boolean dim) {
            dimBackground = dim;
            return this;
        }

        public Builder needAnimationStyle(boolean need) {
            needAnimationStyle = need;
            return this;
        }

        public Builder animationStyle(int style) {
            animationStyle = style;
            return this;
        }

        public Builder menuItems(List<MenuItem> items) {
            menuItems = items;
            return this;
        }

        /**
         * @param width width of the menu in pixels
         */
        public Builder windowWidth(int width) {
            windowWidth = width;
            return this;
        }

        public Builder onMenuItemClickListener(OnMenuItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public RightTopMenu build() {
            return new RightTopMenu(this);
        }
    }
}
