/*
 * Stand-in for the Ximalaya open SDK's requests (com.ximalaya.ting.android.opensdk.datatrasfer
 * .CommonRequest): the audio service can't be had here, so every album holds ALBUM_SIZE plain
 * tracks ("<album>-1" …) and getTracks pages them (album_id, page from 1, count, sort asc|desc),
 * answering on the main thread a moment later. No album id: onError(604).
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CommonRequest {

    public static final int ALBUM_SIZE = 45;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CommonRequest() {
    }

    /**
     * Only album_id, page, count and sort are read and nothing reaches Ximalaya's server; the real
     * request sends all its parameters there.
     */
    public static void getTracks(Map<String, String> params, final IDataCallBack<TrackList> callback) {
        final String album = params.get("album_id");
        final int page = number(params.get("page"), 1);
        final int count = number(params.get("count"), 20);
        final boolean desc = "desc".equals(params.get("sort"));
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (album == null || album.isEmpty()) {
                    callback.onError(604, "album_id is empty");
                    return;
                }
                List<Track> tracks = new ArrayList<>();
                for (int i = (page - 1) * count; i < Math.min(page * count, ALBUM_SIZE); i++) {
                    int n = desc ? ALBUM_SIZE - i : i + 1;
                    tracks.add(new Track(album + "-" + n, 180000));
                }
                TrackList list = new TrackList();
                list.setTracks(tracks);
                callback.onSuccess(list);
            }
        });
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Math.max(1, Integer.parseInt(text.trim()));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
