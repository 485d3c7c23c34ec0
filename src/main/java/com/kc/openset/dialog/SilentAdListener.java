/*
 * An OSETListener whose callbacks all do nothing, so load errors, errors, show, click and close
 * events are dropped; the constructor ignores the activity it is given.
 */
package com.kc.openset.dialog;

import com.kc.openset.OSETListener;
import com.kc.openset.ximalaya.OSETXMLADetailsActivity;

public class SilentAdListener implements OSETListener {
    public SilentAdListener(OSETXMLADetailsActivity activity) {
    }
    @Override
    public void onLoadError(String code, String message) {

    }

    @Override
    public void onError(String code, String message) {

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
}
