/*
 * Drives a paged RecyclerView list inside a SmartRefreshLayout, with optional empty and error
 * pages. attach wires up the recycler, the load page and the refresh layout. The subclass supplies
 * createAdapter and loadData and reports results through onDataLoaded or onRequestError. Those
 * callbacks update dataList, the page state and the refresh footer. Pull-to-refresh and reload end
 * in refresh, which resets the page counter, while load-more advances it. Emptiness can be forced
 * through emptyOverride.
 */
package com.dradetix.baseproject.presenter;

import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.contract.ListConfig;
import com.dradetix.baseproject.contract.ListDefaults;
import com.dradetix.baseproject.view.ListHost;
import com.dradetix.baseproject.widget.LoadPageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <p>
 * 添加刷新、加载、空页面、错误页面的列表页的presenter
 * </p>
 */
public abstract class RecyclerListPresenter<T> implements ListConfig<T> {
    protected Context context;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    private LoadPageView loadPageView;
    /**
     * Wraps the subclass adapter so header and footer rows sit around the data rows; this wrapper
     * is the adapter set on the RecyclerView.
     */
    protected HeaderAndFooterWrapper wrapperAdapter;
    /**
     * Pages are 1-based: refresh resets to 1 and load-more increments before requesting (and
     * steps back when the request fails).
     */
    protected int page = 1;
    /**
     * Handed out by reference from getDataList; onDataLoaded clears it on refresh and appends
     * otherwise.
     */
    protected List<T> dataList = new ArrayList<>();
    /**
     * Null means emptiness follows dataList; TRUE or FALSE forces the result of isEmpty whatever
     * the list holds.
     */
    protected Boolean emptyOverride;
    protected BaseView host;

    public void setEmptyOverride(Boolean emptyOverride) {
        this.emptyOverride = emptyOverride;
    }

    /**
     * 绑定host到presenter
     *
     * @param host
     * @param listHost
     */
    public void bindHost(BaseView host, ListHost listHost) {
        this.host = host;
    }

    /**
     * 重新加载数据
     */
    public void reload() {
        if (loadPageView != null) {
            loadPageView.setLoadState(LoadPageView.LoadState.SUCCESS);
        }
        // When autoRefresh starts, the refresh animation's onRefresh listener calls refresh; when
        // refresh is disabled or autoRefresh returns false, refresh is called directly so data
        // still loads.
        if (isRefreshEnabled() && refreshLayout.autoRefresh()) {
            return;
        }
        refresh();
    }

    @Override
    public boolean isRefreshEnabled() {
        return ListDefaults.isRefreshEnabled(this);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return ListDefaults.isLoadMoreEnabled(this);
    }

    public void addHeader(View view) {
        wrapperAdapter.addHeaderView(view);
    }

    /**
     * The header and footer counts feed the empty and error decisions, because any header or
     * footer row keeps the list page visible.
     */
    public int getHeaderCount() {
        return wrapperAdapter.getHeadersCount();
    }

    public int getFooterCount() {
        return wrapperAdapter.getFootersCount();
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    public List<T> getDataList() {
        return dataList;
    }

    public LoadPageView getLoadPageView() {
        return loadPageView;
    }

    protected LoadPageView.Build createLoadPageBuild(ViewGroup attachPoint) {
        return new LoadPageView.Build(attachPoint)
                .emptyView(R.layout.layout_page_empty_nested)
                .errorView(R.layout.layout_page_error_nested);
    }

    public void refresh() {
        if (loadPageView != null) {
            loadPageView.setLoadState(LoadPageView.LoadState.SUCCESS);
        }
        // Reset before the request so loadData(true) sees page 1.
        page = 1;
        loadData(true);
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        // A batch shorter than this marks the end of the data; for example, 12 items against 15
        // turns on no-more-data.
        return 15;
    }

    protected void initRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        // Runs after attach has set context, which the default LinearLayoutManager needs.
        recyclerView.setLayoutManager(getLayoutManager());
        wrapperAdapter = new HeaderAndFooterWrapper(createAdapter());
        recyclerView.setAdapter(wrapperAdapter);
    }

    /**
     * Must run before any load, since reload, onRequestError and onDataLoaded use refreshLayout
     * without null checks.
     */
    public void attach(Context context, View rootView) {
        this.context = context;
        initRecyclerView(rootView);
        initLoadPage(rootView);

        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        // 刷新加载监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });

        refreshLayout.setEnableRefresh(isRefreshEnabled());
        refreshLayout.setEnableLoadMore(isLoadMoreEnabled());
        // Lets load-more fire even when a short list does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
    }

    public boolean isEmpty() {
        if (emptyOverride == null) {
            return dataList.size() == 0;
        }
        return emptyOverride;
    }

    protected void initLoadPage(View rootView) {
        ViewGroup contentContainer = rootView.findViewById(R.id.fl_list_container);
        // Layouts without fl_list_container get no load page, which is why every use of
        // loadPageView checks for null.
        if (contentContainer == null) {
            return;
        }
        loadPageView = createLoadPageBuild(contentContainer)
            .build();
        // The empty and error buttons both trigger a full reload.
        View.OnClickListener onClickListener = v -> reload();
        loadPageView.setEmptyButtonClickListener(onClickListener);
        loadPageView.setErrorButtonClickListener(onClickListener);
        loadPageView.setEmptyViewImg(R.mipmap.icon_empty_ex);
    }

    protected void notifyDataChanged() {
        // Uses the wrapping adapter, so positions passed to notifyItemChanged include header
        // rows.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    protected void notifyItemChanged(int position) {
        recyclerView.getAdapter().notifyItemChanged(position);
    }

    /**
     * <p>数据下载失败回调</p>
     *
     * @param throwable
     */
    public void onRequestError(Throwable throwable, boolean refresh) {
        // The error page appears only for a failed refresh with no header or footer rows, even if
        // dataList still holds rows from an earlier load; a failed load-more never shows it.
        if (loadPageView != null && refresh && getFooterCount() == 0 && getHeaderCount() == 0) {
            loadPageView.setLoadState(LoadPageView.LoadState.ERROR);
        }
        if (refresh) {
            refreshLayout.finishRefresh(false);
        } else {
            // the failed page is asked for again on the next load-more
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * <p>数据下载成功回调</p>
     * <p>默认实现如下，视情况重写</p>
     *
     * @param list
     */
    public void onDataLoaded(final List<T> list, boolean refresh) {
        if (refresh) {
            dataList.clear();
        }
        // A null or empty batch adds nothing, so a refresh that returns one leaves the list empty
        // and shows the empty page.
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        updateLoadState();
        if (refresh) {
            refreshLayout.finishRefresh();
            // For a page size of 15, a first page of 15 items leaves load-more on and a page of 14
            // turns it off.
            refreshLayout.setNoMoreData(!(list != null && list.size() >= getPageSize()));
        } else {
            // Arguments are no delay, success, and no-more-data when the batch is null or shorter
            // than the page size.
            refreshLayout.finishLoadMore(0, true, list == null || list.size() < getPageSize());
        }
    }

    public void updateLoadState() {
        notifyDataChanged();
        if (loadPageView == null) {
            return;
        }
        // The empty page needs no data and no header or footer rows; otherwise the list stays
        // visible.
        if (dataList.isEmpty() && getFooterCount() == 0 && getHeaderCount() == 0) {
            loadPageView.setLoadState(LoadPageView.LoadState.EMPTY);
        } else {
            loadPageView.setLoadState(LoadPageView.LoadState.SUCCESS);
        }
    }

    /**
     * 刷新一项item
     */
    public void refreshItem(int index) {
        // The index is a wrapper position, so with one header, data item 0 is position 1.
        notifyItemChanged(index);
    }
}
