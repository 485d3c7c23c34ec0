/*
 * Builds a title bar entirely in code: a start-side image, a centred single-line title, and an
 * end-side horizontal row holding a second image and a text button. The constructor creates and
 * adds these views once. The public setters then only change text, images, colours, visibility and
 * click listeners on those fixed views. Both right-side views start hidden, and only
 * setRightImageAndClick or setRightSecImageAndClick make them visible.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏：左侧返回按钮、居中标题、右侧文字/图标按钮和第二个右侧图标
 */
public class TitleBar extends FrameLayout {

    private final ImageView leftView;
    private final TextView titleView;
    private final TextView rightTextView;
    private final ImageView rightSecImageView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels is the left icon's horizontal padding; the right-side views use half of
        // it or all of it.
        int padding = dp(12);

        leftView = new ImageView(context);
        leftView.setPadding(padding, 0, padding, 0);
        leftView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Full bar height, so the padded strip down the whole bar edge is the touch target, not
        // just the icon's bounds.
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        // Caps the title at the screen width minus 140 dp, so a long title ellipsizes instead of
        // running under the side views; e.g. a 1080-pixel screen at density 3 gives 1080 - 420 =
        // 660 pixels.
        titleView.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dp(140));
        // Gravity.CENTER places the title in the middle of the whole bar, whatever the widths of
        // the side views.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Right side, from the edge inwards: the right button (icon and/or text), then the second
        // icon.
        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        right.setGravity(Gravity.CENTER_VERTICAL);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        rightSecImageView = new ImageView(context);
        // Half padding on both sides keeps the second icon close to the text button beside it.
        rightSecImageView.setPadding(padding / 2, 0, padding / 2, 0);
        rightSecImageView.setVisibility(GONE);
        right.addView(rightSecImageView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        rightTextView = new TextView(context);
        rightTextView.setGravity(Gravity.CENTER);
        // Half padding on the inner side, full padding on the outer side, so its inset from the
        // bar edge matches the left icon's.
        rightTextView.setPadding(padding / 2, 0, padding, 0);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setCompoundDrawablePadding(dp(4));
        rightTextView.setVisibility(GONE);
        right.addView(rightTextView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Converts dp to pixels with the display density and truncates the fraction; e.g. 4 dp at
     * density 2.625 is 10.5, which becomes 10.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setTitleTextSize(int sp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLeftVisible(boolean visible) {
        // The title does not move when this hides, because it is placed by gravity and not after
        // the left icon.
        leftView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftDrawable(int res) {
        leftView.setImageResource(res);
    }

    public void setLeftClick(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    /**
     * Shows the right button with the icon (0 for none) left of the text (empty for none).
     */
    public void setRightImageAndClick(int icon, String text, View.OnClickListener listener) {
        // An icon of 0 removes any earlier left drawable, so one call can switch the button
        // between icon only, text only, or both.
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        rightTextView.setText(text);
        // Visible when there is an icon or non-empty text; e.g. (0, "") hides the button and (0,
        // "Done") shows text only. The listener is set in either case.
        rightTextView.setVisibility(icon != 0 || !TextUtils.isEmpty(text) ? VISIBLE : GONE);
        rightTextView.setOnClickListener(listener);
    }

    /**
     * Shows the second right icon (0 for none); the text is not shown.
     */
    public void setRightSecImageAndClick(int icon, String text, View.OnClickListener listener) {
        // A 0 icon leaves the old image in place, but the next line hides the view anyway.
        if (icon != 0) {
            rightSecImageView.setImageResource(icon);
        }
        rightSecImageView.setVisibility(icon != 0 ? VISIBLE : GONE);
        rightSecImageView.setOnClickListener(listener);
    }

    /**
     * Gives callers the right button for extra styling; a later setRightImageAndClick overwrites
     * its drawable, text, visibility and listener.
     */
    public TextView getRightTextView() {
        return rightTextView;
    }
}
