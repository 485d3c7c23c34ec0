/* Stand-in for a Pangle reward video ad (com.bytedance.sdk.openadsdk.TTRewardVideoAd); the tree only holds it. */
package com.bytedance.sdk.openadsdk;

/**
 * Empty here, unlike Pangle's ad, which offers showRewardVideoAd(Activity) and more.
 */
public class TTRewardVideoAd {
}
