/* Stand-in for the ad SDK's missing album row (com.kc.openset.model.AlbumItem): an album, or an ad when adView is set. */
package com.kc.openset.model;

import android.view.View;

import com.ximalaya.ting.android.opensdk.model.album.Album;

public class AlbumItem {
    public View adView;
    public Album album;
}
