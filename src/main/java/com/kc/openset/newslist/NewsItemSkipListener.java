/*
 * Click handler that hands its row's stored position to the adapter's callback.onItemClick, read
 * when clicked.
 */
package com.kc.openset.newslist;

import android.view.View;

public class NewsItemSkipListener implements View.OnClickListener {
    public final NewsListAdapter adapter;
    public final int position;

    public NewsItemSkipListener(NewsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onItemClick(position);
    }
}
