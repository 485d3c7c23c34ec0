/* Stand-in for the Sigmob splash request (com.sigmob.windad.Splash.WindSplashAdRequest). */
package com.sigmob.windad.Splash;

import java.util.Map;

public class WindSplashAdRequest {

    final String placementId;
    boolean disableAutoHideAd;
    int fetchDelay;

    /**
     * userId and options are dropped; Sigmob's request keeps them.
     */
    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public void setDisableAutoHideAd(boolean disable) {
        this.disableAutoHideAd = disable;
    }

    public void setFetchDelay(int seconds) {
        this.fetchDelay = seconds;
    }
}
