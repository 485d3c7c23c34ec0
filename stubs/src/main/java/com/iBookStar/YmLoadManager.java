/* Stand-in for the iBookStar load manager (com.iBookStar.YmLoadManager): its reward listener type, which the tree implements with no methods. */
package com.iBookStar;

public final class YmLoadManager {

    private YmLoadManager() {
    }

    public interface RewardAdListener {
    }
}
