/*
 * Lists track titles and marks with a playing icon the row whose position equals the index the
 * shared player reports as current. The index is read on each bind, so the mark moves only when
 * rows are rebound. Clicks go through TrackClickListener to the ItemClickListener with the row's
 * position.
 */
package com.kc.openset.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.R;
import com.kc.openset.news.ItemClickListener;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.List;

public class TrackListAdapter extends RecyclerView.Adapter {
    public List<Track> tracks;
    public ItemClickListener listener;

    public TrackListAdapter(List<Track> tracks, ItemClickListener listener) {
        this.tracks = tracks;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return tracks == null ? 0 : tracks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TrackViewHolder viewHolder = (TrackViewHolder) holder;
        // The icon lands on the right row only when row positions match indices in the player's
        // list.
        if (XmPlayerManager.getInstance(viewHolder.itemView.getContext()).getCurrentIndex() == position) {
            // Both branches set visibility because a recycled holder may still show the icon from
            // another row.
            viewHolder.playingIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.playingIcon.setVisibility(View.GONE);
        }
        viewHolder.titleView.setText(tracks.get(position).getTrackTitle());
        // A new listener on each bind keeps the captured position current.
        viewHolder.itemView.setOnClickListener(new TrackClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_xmly_dialog, parent, false);
        return new TrackViewHolder(view);
    }

    public class TrackViewHolder extends RecyclerView.ViewHolder {

        public ImageView playingIcon;
        public TextView titleView;

        public TrackViewHolder(@NonNull View itemView) {
            super(itemView);
            playingIcon = itemView.findViewById(R.id.iv_playing);
            titleView = itemView.findViewById(R.id.tv_name);
        }
    }
}
