/*
 * Feeds a MagicIndicator CommonNavigator that drives a ViewPager. getCount sizes the tab strip
 * from the title list, getTitleView builds one scaling, bold-on-select title per entry, and
 * getIndicator draws one fixed-size line under the selected tab. A title click passes its own
 * index straight to setCurrentItem. The list is kept by reference, so its size at each call
 * decides the tab count, and each index must also be a valid page of the pager.
 */
package com.dradetix.android.ui.widget.navigator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.antvillage.android.R;
import com.dradetix.baseproject.utils.ActivityNavigator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomeNavigatorAdapter extends CommonNavigatorAdapter {

    private ViewPager mViewPager;
    private List<String> mTitleList;
    private float mScale;

    public HomeNavigatorAdapter(ViewPager viewPager, List<String> list) {
        mViewPager = viewPager;
        mTitleList = list;
        // Minimum scale given to every title view; all tabs share this single value.
        mScale = 0.8666667f;
    }

    @Override
    public int getCount() {
        return mTitleList.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Line color comes from the app's primary color resource.
        indicator.setColors(context.getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(ActivityNavigator.dp2px(context,2));
        indicator.setLineWidth(ActivityNavigator.dp2px(context,17));
        indicator.setLineHeight(ActivityNavigator.dp2px(context,4));
        // MODE_EXACTLY keeps the line at the 17dp width set above instead of following the title
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        HomeTransitionPagerTitleView view = new HomeTransitionPagerTitleView(context);
        view.setMinScale(mScale);
        view.setText(mTitleList.get(index));
        view.setTextSize(15);
        // Normal and selected colors are the same, so selection shows only through scale and the
        // bold toggle in HomeTransitionPagerTitleView.
        view.setNormalColor(Color.parseColor("#333333"));
        view.setSelectedColor(Color.parseColor("#333333"));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is the final parameter captured by this listener, so each title jumps to
                // its own page.
                mViewPager.setCurrentItem(index);
            }
        });
        view.setIncludeFontPadding(false);
        return view;
    }

    @Override
    public float getTitleWeight(Context context, int index) {
        // Every title gets weight 1, so all take equal shares when the navigator divides the width
        // by weight.
        return 1;
    }

}
