/* Stand-in for the ad SDK's missing Sigmob reward settings (com.kc.openset.adapter.SigmobRewardConfig): the user to verify rewards for, and whether to. */
package com.kc.openset.adapter;

public class SigmobRewardConfig {
    public String userId;
    public boolean rewardEnabled;
}
