/*
 * Shows a list where each AlbumItem becomes either an album row with cover, title and intro, or a
 * ready-made ad view. Both kinds share one inflated layout that holds a content part and an ad
 * container, and each bind shows one part and hides the other. Tapping an album row goes through
 * AlbumClickListener to the shared TrackSelectListener, which receives the album and is then told
 * to close.
 */
package com.kc.openset.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kc.openset.R;
import com.kc.openset.model.AlbumItem;
import com.kc.openset.ximalaya.TrackSelectListener;

import java.util.List;

public class AlbumListAdapter extends RecyclerView.Adapter {
    public List<AlbumItem> albums;
    public TrackSelectListener listener;

    public AlbumListAdapter(List<AlbumItem> albums, TrackSelectListener listener) {
        this.albums = albums;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound.
        return albums == null ? 0 : albums.size();
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
        // A null adView marks an album row; otherwise the row shows only the ad view.
        if (albums.get(position).adView == null) {
            // Both visibilities are set on every bind because holders are recycled, and a holder
            // last used for an ad would otherwise keep its ad container showing.
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            viewHolder.adContainer.setVisibility(View.GONE);
            Glide.with(viewHolder.itemView.getContext())
                    .load(albums.get(position).album.getCoverUrlMiddle())
                    .into(viewHolder.coverView);
            viewHolder.titleView.setText(albums.get(position).album.getAlbumTitle());
            viewHolder.descView.setText(albums.get(position).album.getAlbumIntro());
            // A new listener is made on each bind, so the position it carries matches the row's
            // current position.
            viewHolder.contentLayout.setOnClickListener(new AlbumClickListener(this, position));
        } else {
            viewHolder.contentLayout.setVisibility(View.GONE);
            viewHolder.adContainer.setVisibility(View.VISIBLE);
            // Clears whatever ad this recycled holder showed before.
            viewHolder.adContainer.removeAllViews();
            // A view can have only one parent, and addView throws if the ad view is still attached
            // elsewhere, such as to a holder that showed it earlier; clearing that parent detaches
            // it, along with any siblings it had.
            if (albums.get(position).adView.getParent() != null) {
                ((ViewGroup)(albums.get(position).adView.getParent())).removeAllViews();
            }
            viewHolder.adContainer.addView(albums.get(position).adView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_xmly_album, parent, false);
        return new AlbumViewHolder(view);
    }

    /**
     * Holds one row's views, looked up once at creation so binds don't search the view tree again.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverView;
        public TextView titleView;
        public TextView descView;
        public LinearLayout contentLayout;
        public FrameLayout adContainer;

        public AlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_photo);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            contentLayout = itemView.findViewById(R.id.ll_content);
            adContainer = itemView.findViewById(R.id.fl_ad);
        }
    }
}
