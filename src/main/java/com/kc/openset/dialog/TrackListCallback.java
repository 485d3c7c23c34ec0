/*
 * Track-list callback tied to an OSETXMLADetailsActivity. onSuccess and onError are both empty, so
 * a fetched TrackList, which may be null, and the error code and text are all dropped.
 */
package com.kc.openset.dialog;

import androidx.annotation.Nullable;

import com.kc.openset.ximalaya.OSETXMLADetailsActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

public class TrackListCallback implements IDataCallBack<TrackList> {

    public final OSETXMLADetailsActivity activity;

    public TrackListCallback(OSETXMLADetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@Nullable TrackList trackList) {
    }

    @Override
    public void onError(int i, String s) {

    }
}
