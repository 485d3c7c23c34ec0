/* Stand-in for an iBookStar reward ad (com.iBookStar.YmRewardAd); the tree only holds it. */
package com.iBookStar;

public class YmRewardAd {
}
