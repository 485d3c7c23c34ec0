/*
 * Bottom-anchored dialog that lists one album's tracks, fetched a page at a time through the audio
 * SDK request. Pull-to-refresh and load-more both go through loadTracks. onCreate sizes and places
 * the window and wires the views, and onStart either starts the first load or scrolls to the
 * player's current index. Each successful response replaces both the dialog's track list and the
 * adapter's list. Tapping a row hands the loaded list and the tapped index to the selection
 * callback, then closes the dialog.
 */
package com.kc.openset.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.R;
import com.kc.openset.news.ItemClickListener;
import com.kc.openset.util.AppConfig;
import com.kc.openset.ximalaya.TrackSelectCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackListDialog extends Dialog {
    public TrackSelectCallback callback;
    /**
     * Holds only the latest page returned by loadTracks. It stays null until the first success and
     * is passed to the adapter even while null.
     */
    public List<Track> tracks;
    public String albumId;
    /**
     * Pages start at 1. Load-more raises this before loading, while refresh reloads the same page.
     */
    public int page = 1;
    public ImageView closeButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public Window window;
    public TrackListAdapter adapter;

    public TrackListDialog(@NonNull Context context, String albumId, TrackSelectCallback callback) {
        super(context, R.style.OSETDialogStyle);
        this.albumId = albumId;
        this.callback = callback;
    }

    /**
     * Passes the tracks field as it stands at tap time together with the tapped position, then
     * dismisses the dialog.
     */
    public ItemClickListener itemListener = new ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            callback.onTrackSelected(tracks, position);
            dismiss();
        }
    };

    /**
     * Requests one page in ascending order using the current page value. Both outcomes finish the
     * refresh and the load-more indicators, so whichever gesture started the call is closed either
     * way.
     */
    public final void loadTracks(){
        Map<String, String> map = new HashMap();
        //专辑ID
        map.put("album_id", albumId);
        map.put("sort", "asc");
        //当前页
        map.put("page", page + "");
        //每页个数
        map.put("count", "20");
        CommonRequest.getTracks(map, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(TrackList list) {
                // Each success replaces the list rather than adding to it, so after load-more the
                // dialog shows only the newly fetched page.
                tracks = list.getTracks();
                // A new adapter is built and attached only when none exists. Otherwise the
                // existing adapter receives the new list and redraws every row.
                if (adapter == null) {
                    adapter = new TrackListAdapter(tracks, itemListener);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.tracks = tracks;
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            // On failure only the indicators are finished, and tracks and page keep their current
            // values.
            @Override
            public void onError(int code, String message) {
                //加载失败
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oset_dialog_xmly_list);
        // With Gravity.BOTTOM, y counts upward from the bottom edge, so negating the offset moves
        // the window down by that amount. For example, a bottomOffset of 120 gives y = -120. The
        // width is set to the configured screen width.
        int height = -AppConfig.bottomOffset;
        window = getWindow();
        window.setWindowAnimations(R.style.OSETDialogAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = AppConfig.screenWidth;
        lp.x = 0;
        lp.y = height;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        closeButton = findViewById(R.id.iv_close);
        refreshLayout = findViewById(R.id.srl);
        recyclerView = findViewById(R.id.rv_content);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Built with tracks as they are now, which is null on a fresh dialog, so the list has an
        // adapter before any load and onStart can redraw it without a null check.
        adapter = new TrackListAdapter(tracks, itemListener);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // page is raised before the request, so the first load-more after page 1 asks for
                // page 2.
                page++;
                loadTracks();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadTracks();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreate runs before onStart, so the adapter is already set here. The rows are redrawn
        // each time the dialog starts.
        adapter.notifyDataSetChanged();
        // With nothing loaded, the refresh layout refreshes by itself. Otherwise the list scrolls to
        // the index the player reports as current.
        if (tracks == null || tracks.size() == 0) {
            refreshLayout.autoRefresh();
        } else {
            recyclerView.scrollToPosition(XmPlayerManager.getInstance(getContext()).getCurrentIndex());
        }
    }
}
