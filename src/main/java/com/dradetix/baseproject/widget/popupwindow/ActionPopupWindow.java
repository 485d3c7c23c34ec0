/*
 * Builds a bottom action menu through a Builder: up to three option rows and a bottom row, each
 * added only when its text is non-empty, stacked in a full-width grey column. The constructor
 * creates the rows and a PopupWindow around them once. show places the popup at the bottom of the
 * activity's decor view and dims the activity window by lowering its alpha. Any dismissal restores
 * alpha 1 through the dismiss listener. Row clicks only call their listener and do not close the
 * menu, so a listener that wants the menu gone must call hide.
 */
package com.dradetix.baseproject.widget.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 底部弹出的操作菜单：最多三个选项和一个底部按钮
 */
public class ActionPopupWindow {

    public interface ItemClickListener {
        void onItemClick();
    }

    /**
     * Kept after building for the activity reference and the dim value that show and the helpers
     * read.
     */
    private final Builder builder;
    private final PopupWindow popupWindow;

    private ActionPopupWindow(Builder builder) {
        this.builder = builder;
        Activity activity = builder.activity;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // The grey background shows through the rows' top margins, drawing the separator lines
        // between the white rows.
        content.setBackgroundColor(0xFFF2F2F2);
        // Option rows are separated by a 1-pixel margin and the bottom row by an 8 dp margin, so
        // the bottom row sits apart as its own block.
        addItem(content, builder.item1Str, builder.item1ClickListener, 1);
        addItem(content, builder.item2Str, builder.item2ClickListener, 1);
        addItem(content, builder.item3Str, builder.item3ClickListener, 1);
        addItem(content, builder.bottomStr, builder.bottomClickListener, dp(8));

        // Full screen width, and only as tall as the rows it holds.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Transparent, so only the grey column and the white rows are visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.isOutsideTouch);
        popupWindow.setFocusable(builder.isFocus);
        // Restores full window alpha however the popup closes, undoing the dim applied in show.
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    /**
     * Converts dp to pixels with the activity's display density and truncates any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, builder.activity.getResources().getDisplayMetrics());
    }

    /**
     * A white row for each given text; rows without text are left out.
     */
    private void addItem(LinearLayout content, String text, ItemClickListener listener, int topMargin) {
        // Null or empty text skips both the row and its listener; e.g. with only item1Str and
        // bottomStr set, the menu has two rows.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView item = new TextView(builder.activity);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(0xFF333333);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setBackgroundColor(Color.WHITE);
        item.setOnClickListener(v -> {
            // A row without a listener is still clickable but does nothing.
            if (listener != null) {
                listener.onItemClick();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        // The first row added gets no margin, whichever row it is, so a menu holding only the
        // bottom row has no grey band above it.
        lp.topMargin = content.getChildCount() == 0 ? 0 : topMargin;
        content.addView(item, lp);
    }

    private void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the activity's whole window, fading all its content, rather than
        // adding a separate dim layer.
        WindowManager.LayoutParams lp = builder.activity.getWindow().getAttributes();
        lp.alpha = alpha;
        builder.activity.getWindow().setAttributes(lp);
    }

    /**
     * Shows the menu at the bottom of the activity and dims the screen behind it.
     */
    public void show() {
        View root = builder.activity.getWindow().getDecorView();
        popupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        // Dims after showing; with the default backgroundAlpha of 1 the window does not change.
        setBackgroundAlpha(builder.backgroundAlpha);
    }

    public void hide() {
        // Dismissing runs the dismiss listener, which puts the window alpha back to 1.
        popupWindow.dismiss();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Required: the constructor uses it right away to create every view and to measure dp.
         */
        private Activity activity;
        private String item1Str;
        private String item2Str;
        private String item3Str;
        private String bottomStr;
        /**
         * isOutsideTouch and isFocus default to false and go straight to setOutsideTouchable and
         * setFocusable.
         */
        private boolean isOutsideTouch;
        private boolean isFocus;
        private float backgroundAlpha = 1f;
        private ItemClickListener item1ClickListener;
        private ItemClickListener item2ClickListener;
        private ItemClickListener item3ClickListener;
        private ItemClickListener bottomClickListener;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder item1Str(String text) {
            item1Str = text;
            return this;
        }

        public Builder item2Str(String text) {
            item2Str = text;
            return this;
        }

        public Builder item3Str(String text) {
            item3Str = text;
            return this;
        }

        public Builder bottomStr(String text) {
            bottomStr = text;
            return this;
        }

        public Builder isOutsideTouch(boolean outsideTouch) {
            isOutsideTouch = outsideTouch;
            return this;
        }

        public Builder isFocus(boolean focus) {
            isFocus = focus;
            return this;
        }

        /**
         * @param alpha alpha of the screen behind the menu while it shows, 1 for no dimming
         */
        public Builder backgroundAlpha(float alpha) {
            backgroundAlpha = alpha;
            return this;
        }

        public Builder item1ClickListener(ItemClickListener listener) {
            item1ClickListener = listener;
            return this;
        }

        public Builder item2ClickListener(ItemClickListener listener) {
            item2ClickListener = listener;
            return this;
        }

        public Builder item3ClickListener(ItemClickListener listener) {
            item3ClickListener = listener;
            return this;
        }

        public Builder bottomClickListener(ItemClickListener listener) {
            bottomClickListener = listener;
            return this;
        }

        /**
         * Each call builds a new menu from the builder's current values, and that menu keeps a
         * reference to this builder.
         */
        public ActionPopupWindow build() {
            return new ActionPopupWindow(this);
        }
    }
}
