/*
 * Binds FeedItem entries into one row layout that holds both a content section and an ad
 * container. Items without an adView show author, date, text and up to three Glide-loaded images,
 * and get an InfoItemClickListener. Items with an adView hide the content and host that view
 * instead. Because rows are recycled between both kinds, each bind resets the visibility of every
 * part it uses.
 */
package com.kc.openset.ui;

import android.content.Context;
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
import com.kc.openset.model.FeedItem;
import com.kc.openset.news.ItemClickListener;

import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<FeedItem> items;
    public ItemClickListener listener;

    public InformationAdapter(Context context, List<FeedItem> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // items must be non-null here; there is no null guard.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InformationViewHolder viewHolder = (InformationViewHolder) holder;
        if (items.get(position).adView == null) {
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            viewHolder.adContainer.setVisibility(View.GONE);
            // A recycled row may still hold an ad view from an earlier bind; removing it frees
            // that view to be added to another row later.
            viewHolder.adContainer.removeAllViews();
            viewHolder.authorText.setText(items.get(position).author);
            viewHolder.dateText.setText(items.get(position).date);
            viewHolder.contentText.setText(items.get(position).content);
            // All three images are hidden first and only non-null, non-empty URLs show theirs
            // again, so a recycled row never keeps an image slot from a previous item visible.
            viewHolder.imageOne.setVisibility(View.GONE);
            viewHolder.imageTwo.setVisibility(View.GONE);
            viewHolder.imageThree.setVisibility(View.GONE);
            if (items.get(position).imageUrlOne != null && !items.get(position).imageUrlOne.equals("")) {
                viewHolder.imageOne.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).imageUrlOne).into(viewHolder.imageOne);
            }
            if (items.get(position).imageUrlTwo != null && !items.get(position).imageUrlTwo.equals("")) {
                viewHolder.imageTwo.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).imageUrlTwo).into(viewHolder.imageTwo);
            }
            if (items.get(position).imageUrlThree != null && !items.get(position).imageUrlThree.equals("")) {
                viewHolder.imageThree.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).imageUrlThree).into(viewHolder.imageThree);
            }
            // The position is fixed when the row is bound; a new listener is set on every bind, so
            // a rebind picks up the new position.
            viewHolder.itemView.setOnClickListener(new InfoItemClickListener(this, position));
        } else {
            viewHolder.contentLayout.setVisibility(View.GONE);
            viewHolder.adContainer.setVisibility(View.VISIBLE);
            // A View can have only one parent and addView throws if it already has one, so the ad
            // is detached from the container that held it before, along with everything else in
            // that container.
            if (items.get(position).adView.getParent() != null) {
                ((ViewGroup) items.get(position).adView.getParent()).removeAllViews();
            }
            viewHolder.adContainer.addView(items.get(position).adView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the layout's own layout
        // parameters without adding the view, which RecyclerView does itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_information, parent, false);
        return new InformationViewHolder(view);
    }

    /**
     * Looks up the row's views once per holder, so binding needs no findViewById calls.
     */
    public class InformationViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public FrameLayout adContainer;
        public TextView contentText;
        public ImageView imageOne;
        public ImageView imageTwo;
        public ImageView imageThree;
        public TextView authorText;
        public TextView dateText;

        public InformationViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ll_content);
            adContainer = itemView.findViewById(R.id.fl_ad);
            contentText = itemView.findViewById(R.id.tv_content);
            imageOne = itemView.findViewById(R.id.iv_one);
            imageTwo = itemView.findViewById(R.id.iv_two);
            imageThree = itemView.findViewById(R.id.iv_three);
            authorText = itemView.findViewById(R.id.tv_auther);
            dateText = itemView.findViewById(R.id.tv_date);
        }
    }

}
