/*
 * Stand-in for the Ximalaya player (com.ximalaya.ting.android.opensdk.player.XmPlayerManager): a
 * device player that plays no sound. It keeps the play list, the current index, the position and
 * whether it plays.
 */
package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public final class XmPlayerManager {

    private static XmPlayerManager instance;

    private List<Track> playList;
    private int currentIndex = -1;
    private int position;
    private boolean playing;

    private XmPlayerManager() {
    }

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager();
        }
        return instance;
    }

    public List<Track> getPlayList() {
        return playList;
    }

    /** Sets the list and makes the track at index current, without playing it. */
    public void playList(List<Track> tracks, int index) {
        playList = tracks;
        currentIndex = tracks == null || tracks.isEmpty() ? -1 : Math.max(0, Math.min(index, tracks.size() - 1));
        position = 0;
        playing = false;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getDuration() {
        return currentIndex < 0 ? 0 : playList.get(currentIndex).getDuration();
    }

    public void seekTo(int position) {
        this.position = Math.max(0, Math.min(position, getDuration()));
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        // Only a flag: it turns true only when a track is current, and the position never advances
        // while playing, unlike the SDK's player, whose position moves on during playback.
        playing = currentIndex >= 0;
    }

    public void pause() {
        playing = false;
    }

    public interface IConnectListener {
        void onConnected();
    }
}
