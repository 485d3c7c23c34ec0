/*
 * Sets up a ViewPager of fragments with a MagicIndicator tab strip. initViews finds both views,
 * takes the fragments and titles from the subclass, installs the pager adapter, and binds a
 * ThemeNavigator to the indicator. The wrap-content, adjust-mode and navigator-adapter defaults
 * come from PagerHelper. A non-null createNavigatorAdapter result replaces the navigator's own
 * adapter. The getters return null until initViews has run.
 */
package com.dradetix.baseproject.presenter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.adapter.FragmentListPagerAdapter;
import com.dradetix.baseproject.contract.PagerConfig;
import com.dradetix.baseproject.contract.PagerHelper;
import com.dradetix.baseproject.widget.navigator.ThemeNavigator;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * <p>
 * 带有Indicator和ViewPager的presenter
 * </p>
 */
public abstract class PagerPresenter implements PagerConfig {

    protected MagicIndicator indicator;
    protected ViewPager viewPager;
    protected List<Fragment> fragments;
    protected List<String> titles;

    @Override
    public boolean isIndicatorWrapContent() {
        return PagerHelper.isIndicatorWrapContent(this);
    }

    @Override
    public CommonNavigatorAdapter createNavigatorAdapter() {
        return PagerHelper.createNavigatorAdapter(this);
    }

    @Override
    public boolean isAdjustMode() {
        return PagerHelper.isAdjustMode(this);
    }

    public List<Fragment> getFragmentList() {
        return fragments;
    }

    /**
     * A host fragment gets its child fragment manager; otherwise the activity must be a
     * FragmentActivity for the cast to succeed.
     */
    protected PagerAdapter createPagerAdapter(Activity activity, Fragment fragment) {
        return fragment != null ? new FragmentListPagerAdapter(fragment, fragments) :
                new FragmentListPagerAdapter((FragmentActivity) activity, fragments);
    }

    public MagicIndicator getIndicator() {
        return indicator;
    }

    public List<String> getTitleList() {
        return titles;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void initViews(Activity context, Fragment fragment, View rootView) {
        viewPager = rootView.findViewById(R.id.view_pager);
        indicator = rootView.findViewById(R.id.indicator);
        // Shrinks the indicator to its content width; centering is applied only when the parent is
        // a LinearLayout, whose params carry a gravity field.
        if (isIndicatorWrapContent()) {
            indicator.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (indicator.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) indicator.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
            }
        }

        fragments = getFragments();
        titles = getTitles();
        viewPager.setAdapter(createPagerAdapter(context, fragment));
        // One offscreen page per title keeps every page alive: with 3 titles the farthest page is
        // 2 away, within the limit of 3.
        viewPager.setOffscreenPageLimit(titles.size());

        ThemeNavigator navigator = new ThemeNavigator(context, viewPager, titles);
        navigator.setAdjustMode(isAdjustMode());
        CommonNavigatorAdapter adapter = createNavigatorAdapter();
        if (adapter != null) {
            navigator.setAdapter(adapter);
        }
        // Bound last, after the adapter and adjust mode are set on the navigator.
        navigator.bind(indicator);
    }
}
