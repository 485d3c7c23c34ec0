/*
 * Stand-in for the ad SDK's missing feed ad callback (com.kc.openset.FeedAdListener): the loaded ad
 * views and each view's events. onLoadError is one network's failure, onError the final one.
 */
package com.kc.openset;

import android.view.View;

import java.util.List;

public interface FeedAdListener {
    void loadSuccess(List<View> views);

    void onAdLoaded(View view);

    void onAdInfo(View view, String platform, String adType);

    void onAdExposed(View view);

    void onShow(View view);

    void onClick(View view);

    void onClose(View view);

    void onError(String code, String message);

    void onLoadError(String code, String message);
}
