/*
 * Stand-in for the ad SDK's missing audio track list page (com.kc.openset.ximalaya.OSETXMLYListActivity):
 * the first page of the "albumId" extra's tracks in the tree's TypeListAdapter; a tap marks the row
 * (AlbumSelectListener) and plays that track.
 */
package com.kc.openset.ximalaya;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.dialog.AlbumSelectListener;
import com.kc.openset.dialog.TypeListAdapter;
import com.kc.openset.model.ListItemData;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OSETXMLYListActivity extends Activity {

    public RecyclerView recyclerView;
    public TypeListAdapter trackSelector;
    public List<Track> tracks = new ArrayList<>();
    private final List<ListItemData> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        trackSelector = new TypeListAdapter(this, rows, new AlbumSelectListener(this));
        recyclerView.setAdapter(trackSelector);
        setContentView(recyclerView);
        Map<String, String> params = new HashMap<>();
        params.put("album_id", getIntent().getStringExtra("albumId"));
        params.put("sort", "asc");
        params.put("page", "1");
        params.put("count", "20");
        CommonRequest.getTracks(params, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(TrackList result) {
                tracks = result.getTracks();
                rows.clear();
                for (Track track : tracks) {
                    rows.add(new ListItemData(track.getTrackTitle()));
                }
                trackSelector.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(OSETXMLYListActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void playTrack(int position) {
        XmPlayerManager player = XmPlayerManager.getInstance(this);
        player.playList(tracks, position);
        player.play();
    }
}
