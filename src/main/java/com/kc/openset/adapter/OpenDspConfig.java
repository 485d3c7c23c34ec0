/*
 * Keeps the chosen platform name and pushes a matching app key to OpenDsp when it is set. The name
 * opendsp selects AppConfig.openDspAppKey, and any other name selects the alternate key; p must
 * not be null.
 */
package com.kc.openset.adapter;

import com.kc.openset.util.AppConfig;
import com.od.OpenDsp;
import com.od.reward.ODRewardVideo;

public class OpenDspConfig {
    public String platform = "opendsp";
    public ODRewardVideo rewardVideo;
    public boolean initialized;
    public String appId;

    public OpenDspConfig setPlatform(String p) {
        platform = p;
        OpenDsp.updateAppKey(p.equals("opendsp") ? AppConfig.openDspAppKey : AppConfig.openDspAltAppKey);
        return this;
    }
}
