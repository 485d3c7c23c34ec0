/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served here; a video renderer):
 * the kernel over the system MediaPlayer. Plain: nothing is played here.
 */
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager implements IPlayerManager {
}
