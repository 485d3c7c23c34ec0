/* Stand-in for an OpenDsp reward video (com.od.reward.ODRewardVideo); the tree only holds it. */
package com.od.reward;

public class ODRewardVideo {
}
