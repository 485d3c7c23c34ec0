// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by the registry.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

/**
 * Handed to a header in onInitialized: the layout that holds it.
 */
public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();
}
