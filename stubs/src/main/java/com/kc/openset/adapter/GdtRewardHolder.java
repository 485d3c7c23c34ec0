/* Stand-in for the ad SDK's missing reward settings of a network (com.kc.openset.adapter.GdtRewardHolder): the user to verify rewards for, and whether to. */
package com.kc.openset.adapter;

public class GdtRewardHolder {
    public String userId;
    public boolean verifyReward;
}
