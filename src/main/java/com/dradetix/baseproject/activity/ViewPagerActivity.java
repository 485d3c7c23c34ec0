/*
 * Activity whose content is a pager layout driven by the PagerPresenter from createPresenter. The
 * title bar is hidden, and initView wires the presenter to the content container with no host
 * fragment.
 */
package com.dradetix.baseproject.activity;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.presenter.PagerPresenter;

/**
 * <p>带有Indicator和ViewPager的activity基类</p>
 */
public abstract class ViewPagerActivity extends TitleActivity {
    protected PagerPresenter pagerPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pager;
    }

    @Override
    protected void initView() {
        pagerPresenter = createPresenter();
        pagerPresenter.initViews(this, null, getContentContainer());
    }

    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    protected abstract PagerPresenter createPresenter();
}
