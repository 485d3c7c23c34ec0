/*
 * Holds a banner page whose whole item view is one ImageView, kept in image for ImageBannerAdapter
 * to fill.
 */
package com.dradetix.android.ui.banner;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    ImageView image;

    public BannerViewHolder(@NonNull  ImageView imageView) {
        super(imageView);
        this.image = imageView;
    }
}
