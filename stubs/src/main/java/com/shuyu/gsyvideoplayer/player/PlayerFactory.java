/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served here; a video renderer):
 * holds the player kernel chosen at start.
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<? extends IPlayerManager> playManager;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    public static Class<? extends IPlayerManager> getPlayManager() {
        return playManager;
    }
}
