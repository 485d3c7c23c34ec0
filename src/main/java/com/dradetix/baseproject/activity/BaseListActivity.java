/*
 * A list screen whose presenter is made in initView, given this screen as host and the content
 * container as its place, and then asked to reload in initData. BaseActivity calls initView before
 * initData, so the presenter exists before the first load.
 */
package com.dradetix.baseproject.activity;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;

/**
 * <p>
 * 带有标题栏、刷新、加载、空页面、错误页面的列表页的activity基类
 * </p>
 * The default layout is activity_list; a screen's own layout needs the same ids (recyclerView,
 * refresh_layout, fl_list_container). The list loads by itself in initData.
 */
public abstract class BaseListActivity<T> extends TitleActivity {
    protected RecyclerListPresenter<T> presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        presenter = createPresenter();
        presenter.bindHost(this, this);
        presenter.attach(this, getContentContainer());
    }

    @Override
    protected void initData() {
        presenter.reload();
    }

    protected abstract RecyclerListPresenter<T> createPresenter();
}
