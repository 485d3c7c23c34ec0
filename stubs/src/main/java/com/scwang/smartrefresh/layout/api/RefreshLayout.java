// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by the registry.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pull-to-refresh and load-more container.
 */
public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);

    /**
     * Once called, setting a load-more listener no longer turns load-more on by itself.
     */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /**
     * Allow pulling up to load more when the content does not fill the layout.
     */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishRefresh(int delayed, boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);

    /**
     * Opens the header and calls the refresh listener.
     *
     * @return false when refresh is disabled or the layout is busy
     */
    boolean autoRefresh();
}
