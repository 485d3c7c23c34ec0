/* Stand-in for the ad SDK's missing news player callback (com.kc.openset.player.PlayerStateCallback). */
package com.kc.openset.player;

public interface PlayerStateCallback {
    void onStateChanged(boolean playing);

    void setAdClicked(boolean clicked);
}
