/*
 * Gives the navigator one colour-fading title per string and a single underline indicator in the
 * selected colour. Tapping a title moves the shared ViewPager to that title's index, and the
 * pager's page change then reaches the indicator through the binding done in ThemeNavigator. The
 * titles list is read on each call, not copied.
 */
package com.dradetix.baseproject.widget.navigator;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.baseproject.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

/**
 * 默认标签：主题色文字与文字宽度的下划线，点击切换页面
 * <p>
 * The titles list is kept by reference: change it, then call notifyDataSetChanged.
 */
public class ThemeNavigatorAdapter extends CommonNavigatorAdapter {
    private final List<String> titles;
    private final ViewPager viewPager;

    public ThemeNavigatorAdapter(List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null list counts as zero titles, so the navigator shows no tabs.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.base_navigator_normal));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.base_navigator_selected));
        // index is final, so each listener keeps its own page number.
        titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT makes the line as wide as the title's text, not the whole tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        float density = context.getResources().getDisplayMetrics().density;
        // A 2 dp line with 1 dp corners, converted by density here; e.g. at density 3 that is a
        // 6-pixel line with a 3-pixel radius.
        indicator.setLineHeight(2 * density);
        indicator.setRoundRadius(density);
        indicator.setColors(ContextCompat.getColor(context, R.color.base_navigator_selected));
        return indicator;
    }
}
