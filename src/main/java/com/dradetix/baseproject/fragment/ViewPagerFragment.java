/*
 * Fragment version of the pager activity: its layout holds the indicator and pager, and initViews
 * passes this fragment to the presenter so its child fragment manager handles the pages. initData
 * does nothing.
 */
package com.dradetix.baseproject.fragment;

import android.view.View;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.presenter.PagerPresenter;

/**
 * <p>
 * Indicator和ViewPager Fragment基类
 * </p>
 */
public abstract class ViewPagerFragment extends BaseFragment {
    protected PagerPresenter pagerPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pager;
    }

    @Override
    protected void initData() {
        
    }

    @Override
    protected void initViews(View rootView) {
        pagerPresenter = createPresenter();
        pagerPresenter.initViews(activity, this, rootView);
    }

    protected abstract PagerPresenter createPresenter();
}
