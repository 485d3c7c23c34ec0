/* Stand-in for a Sigmob reward video ad (com.sigmob.windad.rewardVideo.WindRewardVideoAd); the tree only holds it. */
package com.sigmob.windad.rewardVideo;

public class WindRewardVideoAd {
}
