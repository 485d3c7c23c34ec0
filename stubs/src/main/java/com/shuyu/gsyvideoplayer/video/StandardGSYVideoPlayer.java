/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served here;
 * a video renderer): a plain black player view with its top bar. Nothing is played.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StandardGSYVideoPlayer extends FrameLayout {

    /** The bar at the top of the player (title and back button in the real player). */
    protected ViewGroup mTopContainer;

    /**
     * fullFlag is ignored here, whereas GSYVideoPlayer's constructor uses it to mark the player as
     * the full-screen one.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mTopContainer = new FrameLayout(context);
        addView(mTopContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setViewShowState(mTopContainer, VISIBLE);
    }

    /** Shows or hides one of the player's controls. */
    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
