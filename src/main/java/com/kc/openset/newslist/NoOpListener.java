/*
 * Listener that discards the activity passed to its constructor and leaves all five callbacks
 * empty, so no event it receives has any effect.
 */
package com.kc.openset.newslist;

import com.kc.openset.OSETListener;
import com.kc.openset.ydnews.OSETYDWebViewActivity;

public class NoOpListener implements OSETListener {

    public NoOpListener(OSETYDWebViewActivity webViewActivity){
    }
    @Override
    public void onError(String code, String message) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onLoadError(String code, String message) {
    }
}
