/*
 * List fragment that builds a RecyclerListPresenter in initViews and attaches it to the inflated
 * layout. initData refreshes only when the presenter is not empty. onResume, and showing a hidden
 * fragment, reload while the presenter is empty and holds no rows.
 */
package com.dradetix.baseproject.fragment;

import android.view.View;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;
import com.dradetix.baseproject.widget.LoadPageView;

/**
 * <p>
 * 带有刷新、加载、空页面、错误页面的列表页的fragment基类
 * </p>
 */
public abstract class ListFragment<T> extends BaseFragment {
    protected RecyclerListPresenter<T> listPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        if (listPresenter.getLoadPageView() != null) {
            listPresenter.getLoadPageView().setLoadState(LoadPageView.LoadState.SUCCESS);
        }
        // A new presenter's list has no rows, so this branch runs only when emptyOverride is
        // false; otherwise the first load comes from onResume.
        if (!listPresenter.isEmpty()) {
            listPresenter.refresh();
        }
    }

    @Override
    protected void initViews(View view) {
        listPresenter = createPresenter();
        listPresenter.bindHost(this, this);
        listPresenter.attach(activity, view);
    }

    protected abstract RecyclerListPresenter<T> createPresenter();

    public void reloadData() {
        listPresenter.reload();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both checks must hold, so with emptyOverride set to false nothing reloads even when the
        // list has no rows.
        if (listPresenter.isEmpty() && listPresenter.getDataList().isEmpty() && !hidden) {
            listPresenter.reload();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listPresenter.isEmpty() && listPresenter.getDataList().isEmpty()) {
            listPresenter.reload();
        }
    }
}
