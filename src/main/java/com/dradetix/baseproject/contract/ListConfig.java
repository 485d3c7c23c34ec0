/*
 * The contract a list page fills in: two switches, the item adapter, and a paged request that
 * answers through onDataLoaded or onRequestError; ListDefaults returns true for both switches.
 */
package com.dradetix.baseproject.contract;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a list page supplies: its adapter, its data requests and whether it refreshes and loads
 * more.
 *
 * @param <T> item type
 */
public interface ListConfig<T> {

    boolean isRefreshEnabled();

    boolean isLoadMoreEnabled();

    /**
     * @return adapter of the list items, without headers
     */
    RecyclerView.Adapter createAdapter();

    /**
     * Requests one page; the result goes to onDataLoaded or onRequestError.
     *
     * @param refresh true for the first page
     */
    void loadData(boolean refresh);
}
