/*
 * Tries to open a news item's deep link with a VIEW intent when the link is non-empty and the
 * item's package is reported as installed. A missing link, a package that is not installed, or an
 * exception during launch all call callback.onItemClick and then listener.onItemOpen.
 */
package com.kc.openset.newslist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.kc.openset.util.AdTrackHelper;

public class NewsItemLinkListener implements View.OnClickListener {
    public final NewsListAdapter adapter;
    public final int position;

    public NewsItemLinkListener(NewsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.items.get(position).getDeepLink() != null &&  !adapter.items.get(position).getDeepLink().equals("")) {
            // The package is checked only through isAppInstalled, with no separate empty test, and
            // that result picks the branch.
            if(!AdTrackHelper.isAppInstalled(adapter.context, adapter.items.get(position).getAppPackage())){
                adapter.callback.onItemClick(position);
                adapter.listener.onItemOpen(adapter.items.get(position), position);
                return;
            }

            try {
                Intent telIntent = new Intent();
                telIntent.setAction("android.intent.action.VIEW");
                telIntent.setData(Uri.parse(adapter.items.get(position).getDeepLink()));
                // Adding the new-task flag allows starting the activity from a context that is not
                // an Activity.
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
