/*
 * Receives the result of a Kuaishou entry element load. A loaded element is cast and handed to
 * FeedEntryClickRunnable on the UI thread. An error reaches the EntryCallback on the UI thread,
 * with its numeric code turned into text. No tracking events are sent from this class.
 */
package com.kc.openset.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kc.openset.EntryCallback;
import com.kc.openset.text.TextBuilder;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;

public class KuaishouEntryListener implements KsLoadManager.EntryElementListener {
    public final Activity activity;
    public final EntryCallback callback;
    public final String posId;
    public final String adSource;
    public KuaishouEntryListener(final KuaishouAdLoader loader, final Activity activity, final EntryCallback callback, final String posId, final String adSource) {
        this.activity = activity;
        this.callback = callback;
        this.posId = posId;
        this.adSource = adSource;
    }
    @Override
    public void onEntryLoad(@Nullable Object o) {
        // The cast expects a KsEntryElement; a null argument stays null and is passed on as it is.
        final KsEntryElement view = (KsEntryElement) o;
        this.activity.runOnUiThread(new FeedEntryClickRunnable(this, view));
    }

    @Override
    public void onError(final int code, final String message) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The code goes to the developer through TextBuilder.appendToString, with no BD,
                // ks or other prefix.
                callback.onError(TextBuilder.appendToString(new StringBuilder(), code, ""), message);
            }
        });
    }
}
