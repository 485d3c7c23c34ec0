/*
 * Sets up a CommonNavigator whose titles and indicator come from a ThemeNavigatorAdapter built
 * from the given titles and pager. bind then places the navigator in a MagicIndicator and links
 * that indicator to the pager's page changes.
 */
package com.dradetix.baseproject.widget.navigator;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.List;

/**
 * 与 ViewPager 联动的标签栏，默认使用 ThemeNavigatorAdapter
 */
public class ThemeNavigator extends CommonNavigator {
    private final ViewPager viewPager;

    public ThemeNavigator(Context context, ViewPager viewPager, List<String> titles) {
        super(context);
        this.viewPager = viewPager;
        setAdapter(new ThemeNavigatorAdapter(titles, viewPager));
    }

    /**
     * Shows this navigator in the indicator and ties both to the pager.
     */
    public void bind(MagicIndicator indicator) {
        indicator.setNavigator(this);
        ViewPagerHelper.bind(indicator, viewPager);
        // Selects the pager's current page right away, so a pager that is already past page 0
        // highlights its own title without waiting for the next page change.
        onPageSelected(viewPager.getCurrentItem());
    }
}
