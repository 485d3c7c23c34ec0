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
    public void onLoadError(String error1, String error2) {

    }

    @Override
    public void onError(String error1, String error2) {

    }
}
