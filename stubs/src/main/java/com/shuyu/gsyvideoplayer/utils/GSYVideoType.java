/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served here; a video renderer):
 * the global display type of the video picture.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getShowType() {
        return showType;
    }
}
