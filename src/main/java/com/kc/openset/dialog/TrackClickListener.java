/*
 * Row click handler for TrackListAdapter that passes the position captured at bind time on to the
 * adapter's ItemClickListener.
 */
package com.kc.openset.dialog;

import android.view.View;

public class TrackClickListener implements View.OnClickListener {
    public final TrackListAdapter owner;
    public final int position;

    public TrackClickListener(TrackListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onItemClick(position);
    }
}
