/*
 * Click handler that fetches the item at its stored position from the adapter's items at click
 * time and reports it with the position to listener.onItemSelect.
 */
package com.kc.openset.newslist;

import android.view.View;

public class NewsItemSelectListener implements View.OnClickListener{
    public final NewsListAdapter adapter;
    public final int position;

    public NewsItemSelectListener(NewsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemSelect(adapter.items.get(position), position);
    }
}
