package com.kc.openset.adapter;

import com.kc.openset.util.AdTrackHelper;

/**
 * Reports a click only once per posId plus view tag within a load, but tells the developer on every
 * click.
 */
public class KuaishouClickTask implements Runnable {
    public final KuaishouFeedInteraction interaction;
    public KuaishouClickTask(KuaishouFeedInteraction interaction){
        this.interaction = interaction;
    }

     public void run() {
        // The view tag must be non-null here.
        String click = AdTrackHelper.readValue(interaction.activity, interaction.posId + interaction.view.getTag().toString());
        // Only a stored "" counts as not yet clicked; any stored value suppresses the report.
        if (click.equals("")) {
            AdTrackHelper.saveValue(interaction.activity,interaction.posId + interaction.view.getTag().toString(),"aa");
            AdTrackHelper.reportEvent("http://track.metrics-host.example/track/event/click", interaction.activity, interaction.posId, interaction.adSource, 5, "kuaishou");
        }
        interaction.callback.onClick(interaction.view);
    }
}
