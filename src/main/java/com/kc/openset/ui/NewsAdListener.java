/*
 * Receives ad callbacks for a NewsFragment and splices the returned ad views into the fragment's
 * items list as FeedItem entries. Each insert sends message 5 to the fragment's handler, and every
 * finished load, successful or failed, sends message 1. In append mode an ad goes to the end of
 * the list; otherwise it is placed at a computed slot among existing items, and the fragment's
 * offset counts how many have been placed.
 */
package com.kc.openset.ui;

import android.view.View;

import com.kc.openset.FeedAdListener;
import com.kc.openset.model.FeedItem;
import com.kc.openset.news.NewsFragment;

import java.util.List;

public class NewsAdListener implements FeedAdListener {

    public final NewsFragment host;
    public final boolean append;

    public NewsAdListener(NewsFragment host, boolean append) {
        this.host = host;
        this.append = append;
    }

    @Override
    public void onLoadError(String warning, String message) {}

    @Override
    public void onAdInfo(View view, String platform, String adType) {}

    // Ads are inserted after every pageSize items, starting past startIndex
    @Override
    public void onAdLoaded(View adView) {
        // A single ad is used only when host.views is empty.
        if (host.views.size() == 0) {
            if (append) {
                host.items.add(new FeedItem(adView));
                host.messageHandler.sendEmptyMessage(5);
            } else if (host.startIndex + host.pageSize + host.offset * (host.pageSize + 1) <= host.items.size()) {
                host.items.add(host.startIndex + host.pageSize + host.offset * (host.pageSize + 1), new FeedItem(adView));
                host.messageHandler.sendEmptyMessage(5);
                host.offset++;
            }
        }
        host.messageHandler.sendEmptyMessage(1);
    }

    @Override
    public void onAdExposed(View adView) {}

    @Override
    public void onClick(View adView) {
        // playerCallback may be null; when set, it is told that an ad was clicked.
        if (host.playerCallback != null) {
            host.playerCallback.setAdClicked(true);
        }
    }

    @Override
    public void onClose(View adView) {}

    @Override
    public void onError(String errorCode, String errorMessage) {
        host.messageHandler.sendEmptyMessage(1);
    }

    @Override
    public void loadSuccess(List<View> views) {
        // Cleared first, so a null list leaves host.views empty.
        host.views.clear();
        if (views != null) {
            host.views.addAll(views);
            if (!append) {
                for (int index = 0; index < views.size(); index++) {
                    if (host.startIndex + host.pageSize + host.offset * (host.pageSize + 1) > host.items.size()) {
                        break;
                    }
                    host.items.add(host.startIndex + host.pageSize + index * (host.pageSize + 1), new FeedItem(views.get(index)));
                    host.messageHandler.sendEmptyMessage(5);
                    host.offset++;
                }
            } else {
                // Append mode uses only the first view, so views must hold at least one.
                host.items.add(new FeedItem(views.get(0)));
                host.messageHandler.sendEmptyMessage(5);
            }
        }
        host.messageHandler.sendEmptyMessage(1);
    }

    @Override
    public void onShow(View adView) {}
}
