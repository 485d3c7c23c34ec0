/*
 * Static answers for ListConfig's switches: both return true whatever presenter is passed, so
 * refresh and load-more stay on.
 */
package com.dradetix.baseproject.contract;

import com.dradetix.baseproject.presenter.RecyclerListPresenter;

/**
 * Defaults of ListConfig: pull-to-refresh and load-more both on.
 */
public class ListDefaults {

    public static boolean isRefreshEnabled(RecyclerListPresenter presenter) {
        return true;
    }

    public static boolean isLoadMoreEnabled(RecyclerListPresenter presenter) {
        return true;
    }
}
