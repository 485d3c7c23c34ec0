// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by the registry.
package com.scwang.smartrefresh.layout.constant;

/**
 * States of a refresh layout, as passed to RefreshHeader.onStateChanged.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
