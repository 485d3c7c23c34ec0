/* Stand-in for a Ximalaya album (com.ximalaya.ting.android.opensdk.model.album.Album). */
package com.ximalaya.ting.android.opensdk.model.album;

public class Album {

    private final String albumTitle;
    private final String albumIntro;
    private final String coverUrlMiddle;

    public Album(String albumTitle, String albumIntro, String coverUrlMiddle) {
        this.albumTitle = albumTitle;
        this.albumIntro = albumIntro;
        this.coverUrlMiddle = coverUrlMiddle;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getAlbumIntro() {
        return albumIntro;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }
}
