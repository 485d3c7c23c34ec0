/*
 * Toggles playback. With no tracks loaded it loads from index 0, a playing player is paused, and a
 * paused one resumes only when the activity is unlocked; otherwise it asks for an unlock.
 */
package com.kc.openset.dialog;

import android.view.View;

import com.kc.openset.ximalaya.OSETXMLADetailsActivity;

public class PlayPauseClickListener implements View.OnClickListener {

    public final OSETXMLADetailsActivity activity;

    public PlayPauseClickListener(OSETXMLADetailsActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // A null play list and an empty one both count as nothing loaded.
        if (activity.player.getPlayList() == null || activity.player.getPlayList().size() == 0) {
            activity.loadTracks(0);
        } else {
            if (activity.player.isPlaying()) {
                activity.player.pause();
            } else if (activity.unlocked) {
                activity.player.play();
            } else {
                activity.requestUnlock();
            }
        }
    }
}
