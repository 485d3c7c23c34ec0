/*
 * Forwards a click on a feed row to the adapter's ItemClickListener, passing the row position
 * captured at bind time; the listener is read from the adapter on each click.
 */
package com.kc.openset.ui;

import android.view.View;

public class InfoItemClickListener implements View.OnClickListener {

    public final int position;
    public final InformationAdapter adapter;

    public InfoItemClickListener(InformationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
