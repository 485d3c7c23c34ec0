/*
 * Stand-in for the ad SDK's missing recommended news list adapter
 * (com.kc.openset.newslist.NewsListAdapter). A row shows the title; a news row's tap opens it
 * (callback); an ad row's tap goes through the tree's NewsItemOpenListener (deep link, else open and
 * report) and its button, which shows the download state, through NewsItemSelectListener.
 */
package com.kc.openset.newslist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.news.ItemClickListener;
import com.kc.openset.ydnews.AdItemListener;
import com.kc.openset.ydnews.NewsItem;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.Holder> {

    public Context context;
    public List<NewsItem> items;
    public ItemClickListener callback;
    public AdItemListener listener;

    public NewsListAdapter(Context context, List<NewsItem> items, ItemClickListener callback, AdItemListener listener) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView button = new TextView(parent.getContext());
        row.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row, title, button);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NewsItem item = items.get(position);
        holder.title.setText(item.getTitle());
        if ("advertisement".equals(item.getType())) {
            holder.itemView.setOnClickListener(new NewsItemOpenListener(this, position));
            holder.button.setVisibility(View.VISIBLE);
            holder.button.setText(item.getDownloadState() == 2 ? "安装"
                    : item.getDownloadState() == 1 ? "下载中 " + item.getProgress() + "%" : "下载");
            holder.button.setOnClickListener(new NewsItemSelectListener(this, position));
        } else {
            holder.itemView.setOnClickListener(new NewsItemSkipListener(this, position));
            holder.button.setVisibility(View.GONE);
            holder.button.setOnClickListener(null);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView button;

        Holder(View itemView, TextView title, TextView button) {
            super(itemView);
            this.title = title;
            this.button = button;
        }
    }
}
