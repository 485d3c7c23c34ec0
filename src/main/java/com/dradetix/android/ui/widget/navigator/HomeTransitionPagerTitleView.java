/*
 * Adds a bold toggle to the scale-transition title: after the base class handles selection or
 * deselection, it sets or clears fake bold on the text paint and calls invalidate, because
 * changing the paint alone does not redraw the view.
 */
package com.dradetix.android.ui.widget.navigator;

import android.content.Context;

import com.dradetix.baseproject.widget.navigator.ScaleTransitionPagerTitleView;

public class HomeTransitionPagerTitleView extends ScaleTransitionPagerTitleView {

    public HomeTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        invalidate();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        getPaint().setFakeBoldText(true);
        invalidate();
    }

}
