/*
 * Runs on the UI thread after a feed ad's dislike control is clicked. It reports a close event
 * with 5 as the fourth argument, then passes the ad view to the developer's onClose.
 */
package com.kc.openset.adapter;

import com.kc.openset.util.AdTrackHelper;

public class KuaishouCloseTask implements Runnable{
    public final KuaishouFeedInteraction interaction;
    public KuaishouCloseTask(KuaishouFeedInteraction interaction) {
        this.interaction = interaction;
    }

    public void run() {
        AdTrackHelper.reportEvent("http://track.metrics-host.example/track/event/close", interaction.activity, interaction.posId, interaction.adSource, 5, "kuaishou");
        interaction.callback.onClose(interaction.view);
    }
}
