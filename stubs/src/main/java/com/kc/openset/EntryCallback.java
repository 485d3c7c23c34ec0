/*
 * Stand-in for the ad SDK's missing content entry callback (com.kc.openset.EntryCallback): the entry
 * view, its click, the start of content play, or the failure. Every method does nothing unless
 * overridden.
 */
package com.kc.openset;

import android.view.View;

public class EntryCallback {

    public void onLoad(View view) {
    }

    public void onEntryClick() {
    }

    public void onPlayStart() {
    }

    public void onError(String code, String message) {
    }
}
