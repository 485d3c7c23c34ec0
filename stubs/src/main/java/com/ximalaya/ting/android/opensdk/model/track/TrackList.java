/* Stand-in for a page of Ximalaya tracks (com.ximalaya.ting.android.opensdk.model.track.TrackList). */
package com.ximalaya.ting.android.opensdk.model.track;

import java.util.List;

public class TrackList {

    private List<Track> tracks;

    public List<Track> getTracks() {
        return tracks;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }
}
