/*
 * Runnable that asks a Kuaishou entry element for its view and wires a click handler that opens
 * TestContentAllianceActivity and then notifies the callback. It reads activity, posId, adSource
 * and callback from the KuaishouEntryListener it holds.
 */
package com.kc.openset.adapter;

import android.content.Intent;
import android.view.View;

import com.kc.openset.TestContentAllianceActivity;
import com.kwad.sdk.api.KsEntryElement;

/**
 * Builds the entry view from the element and hands it to callback.onLoad.
 */
public class FeedEntryClickRunnable implements Runnable {

    public final KsEntryElement entryElement;

    public final KuaishouEntryListener entryListener;

    public FeedEntryClickRunnable(KuaishouEntryListener kuaishouEntryListener, KsEntryElement ksEntryElement) {
        this.entryListener = kuaishouEntryListener;
        this.entryElement = ksEntryElement;
    }

    @Override // java.lang.Runnable
    public void run() {
        View filterView = this.entryElement.getEntryView(this.entryListener.activity, new KsEntryElement.OnFeedClickListener() {
            @Override // com.kwad.sdk.api.KsEntryElement.OnFeedClickListener
            public void handleFeedClick(int entryType, int position, View view) {
                // The click handler ignores entryType, position and view, so every click opens the
                // same activity with the same extras.
                Intent intent = new Intent(FeedEntryClickRunnable.this.entryListener.activity, TestContentAllianceActivity.class);
                // posId is stored as a Long, so the receiving activity must read it as a long
                // extra.
                intent.putExtra("posId", Long.valueOf(FeedEntryClickRunnable.this.entryListener.posId));
                // The extra named promoteId carries the listener's adSource value.
                intent.putExtra("promoteId", FeedEntryClickRunnable.this.entryListener.adSource);
                FeedEntryClickRunnable.this.entryListener.activity.startActivity(intent);
                FeedEntryClickRunnable.this.entryListener.callback.onEntryClick();
            }
        });
        this.entryListener.callback.onLoad(filterView);
    }
}
