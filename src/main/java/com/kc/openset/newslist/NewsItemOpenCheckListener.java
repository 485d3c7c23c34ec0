/*
 * Launches a news item's deep link in its app when it can, and otherwise uses the adapter's
 * fallback. Launching requires a non-empty deep link, a non-empty package and an installed
 * package. Any failed check or exception runs callback.onItemClick and then listener.onItemOpen
 * with the same position, in that order.
 */
package com.kc.openset.newslist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.kc.openset.util.AdTrackHelper;

public class NewsItemOpenCheckListener implements View.OnClickListener {
    public final NewsListAdapter adapter;
    public final int position;

    public NewsItemOpenCheckListener(NewsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.items.get(position).getDeepLink() != null &&  !adapter.items.get(position).getDeepLink().equals("")) {
            // A deep link with a null or empty package skips the install check and goes straight
            // to the fallback.
            if(adapter.items.get(position).getAppPackage() == null || "".equals(adapter.items.get(position).getAppPackage())){
                adapter.callback.onItemClick(position);
                adapter.listener.onItemOpen(adapter.items.get(position), position);
                return;
            }
            if(!AdTrackHelper.isAppInstalled(adapter.context, adapter.items.get(position).getAppPackage())){
                adapter.callback.onItemClick(position);
                adapter.listener.onItemOpen(adapter.items.get(position), position);
                return;
            }

            try {
                Intent telIntent = new Intent();
                telIntent.setAction("android.intent.action.VIEW");
                telIntent.setData(Uri.parse(adapter.items.get(position).getDeepLink()));
                // FLAG_ACTIVITY_NEW_TASK is required when adapter.context is not an Activity. If
                // startActivity throws, for example because nothing handles the link, the catch
                // below runs the fallback.
                telIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(telIntent);
            } catch (Exception e) {
                adapter.callback.onItemClick(position);
                adapter.listener.onItemOpen(adapter.items.get(position), position);
            }
        } else {
            adapter.callback.onItemClick(position);
            adapter.listener.onItemOpen(adapter.items.get(position), position);
        }
    }
}
