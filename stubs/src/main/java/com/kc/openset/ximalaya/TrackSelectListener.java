/* Stand-in for the ad SDK's missing album picker callback (com.kc.openset.ximalaya.TrackSelectListener). */
package com.kc.openset.ximalaya;

import com.ximalaya.ting.android.opensdk.model.album.Album;

public interface TrackSelectListener {
    void onAlbumSelected(Album album);

    void close();
}
