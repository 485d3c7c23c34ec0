/*
 * GSYVideoPlayer standard player whose top container is kept hidden: each time the base class sets
 * a view's visibility, the override hides the top container again if that view was the target.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频播放组件
 */
public class VideoPlayer extends StandardGSYVideoPlayer {

    public VideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        super.setViewShowState(view, visibility);
        if(view == mTopContainer) {
            // INVISIBLE rather than GONE keeps the container's space in the layout.
            mTopContainer.setVisibility(INVISIBLE);
        }
    }

}
