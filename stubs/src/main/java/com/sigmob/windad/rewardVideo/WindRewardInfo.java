/* Stand-in for Sigmob's reward details (com.sigmob.windad.rewardVideo.WindRewardInfo); the tree only passes it. */
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
}
