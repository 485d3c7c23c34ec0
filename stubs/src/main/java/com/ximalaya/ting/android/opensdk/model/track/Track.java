/* Stand-in for a Ximalaya track (com.ximalaya.ting.android.opensdk.model.track.Track). */
package com.ximalaya.ting.android.opensdk.model.track;

public class Track {

    private final String trackTitle;
    private final int duration;

    public Track(String trackTitle, int duration) {
        this.trackTitle = trackTitle;
        this.duration = duration;
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    /** Length in milliseconds. */
    public int getDuration() {
        return duration;
    }
}
