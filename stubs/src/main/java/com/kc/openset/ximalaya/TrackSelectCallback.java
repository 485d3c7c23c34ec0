/* Stand-in for the ad SDK's missing track picker callback (com.kc.openset.ximalaya.TrackSelectCallback). */
package com.kc.openset.ximalaya;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public interface TrackSelectCallback {
    void onTrackSelected(List<Track> tracks, int position);
}
