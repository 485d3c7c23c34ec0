/*
 * On a track pick, stores the index on the activity's trackSelector, sends that selector's handler
 * message 1, scrolls the activity's list to the row and plays that track.
 */
package com.kc.openset.dialog;

import com.kc.openset.news.ItemClickListener;
import com.kc.openset.ximalaya.OSETXMLYListActivity;

public class AlbumSelectListener implements ItemClickListener {

    public final OSETXMLYListActivity activity;

    public AlbumSelectListener(OSETXMLYListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.trackSelector.selectedIndex = position;
        activity.trackSelector.handler.sendEmptyMessage(1);
        activity.recyclerView.scrollToPosition(position);
        activity.playTrack(position);
    }
}
