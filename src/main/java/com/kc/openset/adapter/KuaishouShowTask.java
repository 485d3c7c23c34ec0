/*
 * Runs on the UI thread when a feed ad is shown. It reports an impression with 5 as the fourth
 * argument, then passes the ad view to the developer's onShow.
 */
package com.kc.openset.adapter;

import com.kc.openset.util.AdTrackHelper;

public class KuaishouShowTask implements Runnable {
    public final KuaishouFeedInteraction interaction;
    public KuaishouShowTask(KuaishouFeedInteraction interaction) {
        this.interaction = interaction;
    }

    public void run() {
        AdTrackHelper.reportEvent("http://track.metrics-host.example/track/event/imp", interaction.activity, interaction.posId, interaction.adSource, 5, "kuaishou");
        interaction.callback.onShow(interaction.view);
    }
}
