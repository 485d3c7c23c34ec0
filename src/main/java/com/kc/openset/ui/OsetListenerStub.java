/*
 * Implements OSETListener with callbacks that all do nothing, discarding show, click, close and
 * error events; the activity argument is not stored.
 */
package com.kc.openset.ui;

import com.kc.openset.OSETListener;
import com.kc.openset.news.OSETNewsWebViewActivity;

public class OsetListenerStub implements OSETListener {
    public OsetListenerStub(OSETNewsWebViewActivity activity) {
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClick() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onLoadError(String code, String message) {

    }

    @Override
    public void onError(String code, String message) {

    }
}
