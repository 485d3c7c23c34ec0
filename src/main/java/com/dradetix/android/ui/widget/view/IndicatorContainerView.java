/*
 * Row of dot-style page indicators. setupData rebuilds one plain View per page, and onPageSelected
 * gives the chosen dot the selected drawable and width while resetting the others. Drawables,
 * spacing and sizes come from XML attributes with fallbacks. The constructor shows one selected
 * dot until setupData is called with the real page count.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.antvillage.android.R;

public class IndicatorContainerView extends LinearLayout {

    /**
     *  默认状态下的背景和选中状态的背景
     */
    private Drawable defaultDrawable, selectedDrawable;

    /**
     *  指示器之间的间隔
     */
    private int spacing = 0;

    /**
     *  指示器的宽高
     */
    private int indicatorWidth = 0, indicatorHeight = 0;
    /**
     * Width used only by the selected dot; every dot keeps indicatorHeight.
     */
    private int indicatorSelectedWidth = 0;

    public IndicatorContainerView(Context context) {
        this(context, null);
    }

    public IndicatorContainerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.dradetix.android.R.styleable.IndicatorContainerView);
        defaultDrawable = typedArray.getDrawable(R.styleable.IndicatorContainerView_icv_drawable_default);
        selectedDrawable = typedArray.getDrawable(R.styleable.IndicatorContainerView_icv_drawable_selected);
        // Defaults are 12dp spacing and 7dp dots; the selected width also defaults to 7dp, so
        // without that attribute the selected dot differs only by its drawable.
        spacing = typedArray.getDimensionPixelSize(R.styleable.IndicatorContainerView_icv_spacing, dp2px(12));
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.IndicatorContainerView_icv_width, dp2px(7));
        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.IndicatorContainerView_icv_height, dp2px(7));
        indicatorSelectedWidth = typedArray.getDimensionPixelSize(R.styleable.IndicatorContainerView_icv_width_selected, dp2px(7));
        typedArray.recycle();

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Falls back to the bundled drawables when the attributes are not set.
        if(defaultDrawable == null) {
            defaultDrawable = getResources().getDrawable(R.drawable.bg_indicator_default);
        }
        if(selectedDrawable == null) {
            selectedDrawable = getResources().getDrawable(R.drawable.bg_indicator_selected);
        }

        // Starts with a single dot so the row is not empty before real data arrives.
        setupData(1);
    }

    private int dp2px(float px) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 2.75, 7dp gives 19.25 + 0.5 = 19.75, truncated
        // to 19px.
        return (int) (px * density + 0.5f);
    }

    /**
     * Empty, like onPageScrolled; only onPageSelected changes the dots.
     */
    public void onPageScrollStateChanged(int position) { }


    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    /**
     * A position outside 0 to childCount - 1 leaves every dot in the default state.
     */
    public void onPageSelected(int position) {
        for(int i = 0; i < getChildCount(); i ++) {
            View view = getChildAt(i);
            view.setBackground(i == position ? selectedDrawable : defaultDrawable);
            // Width is changed on the existing params, and requestLayout makes the row measure
            // again.
            view.getLayoutParams().width = i == position ? indicatorSelectedWidth : indicatorWidth;
            view.requestLayout();
        }
    }

    public void setupData(int count) {
        // Clearing first makes repeated calls replace the dots rather than append; a count of 0
        // leaves an empty row.
        removeAllViews();
        for(int i = 0; i < count; i ++) {
            View view = new View(getContext());
            LinearLayout.LayoutParams params = new LayoutParams(indicatorWidth, indicatorHeight);
            // Only dots before the last get an end margin, so spacing sits between dots and the
            // centered row stays balanced.
            if(i != count - 1) {
                params.setMarginEnd(spacing);
            }
            view.setLayoutParams(params);
            view.setBackground(defaultDrawable);
            addView(view);
        }
        // New dots all start with the default drawable; this marks dot 0 as selected.
        onPageSelected(0);
    }

}
