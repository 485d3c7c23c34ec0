/*
 * Stand-in for the ad SDK's missing content entry loader (com.kc.openset.ContentManager): hands the
 * content position to the tree's Kuaishou entry handler (KuaishouEntryListener), which gives the
 * callback the entry view or the failure.
 */
package com.kc.openset;

import android.app.Activity;

import com.kc.openset.adapter.KuaishouAdLoader;
import com.kc.openset.adapter.KuaishouEntryListener;
import com.kwad.sdk.api.KsAdSDK;

public final class ContentManager {

    private static final ContentManager INSTANCE = new ContentManager();

    private ContentManager() {
    }

    public static ContentManager getInstance() {
        return INSTANCE;
    }

    public void load(Activity activity, String sourceId, EntryCallback callback) {
        KsAdSDK.getLoadManager().loadEntryElement(sourceId,
                new KuaishouEntryListener(new KuaishouAdLoader(), activity, callback, sourceId, sourceId));
    }
}
