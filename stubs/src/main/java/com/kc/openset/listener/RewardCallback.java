/* Stand-in for the ad SDK's missing unlock prompt callback (com.kc.openset.listener.RewardCallback). */
package com.kc.openset.listener;

public interface RewardCallback {
    void onConfirm();
}
