/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served here; a video renderer):
 * a player kernel.
 */
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
