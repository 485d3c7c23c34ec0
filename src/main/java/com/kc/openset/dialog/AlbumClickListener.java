/*
 * Row click handler for AlbumListAdapter: it reports the album at the position captured at bind
 * time, then asks the adapter's listener to close.
 */
package com.kc.openset.dialog;

import android.view.View;

public class AlbumClickListener implements View.OnClickListener {
    public final AlbumListAdapter owner;
    public final int position;

    public AlbumClickListener(AlbumListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position was fixed when the row was bound, so it indexes albums as the list stood
        // then.
        owner.listener.onAlbumSelected(owner.albums.get(position).album);
        owner.listener.close();
    }
}
