/*
 * Shows a frame-by-frame image animation as the pull-to-refresh header of a SmartRefreshLayout.
 * Every constructor calls initView, which puts one ImageView holding the refresh drawable into
 * this layout. The layout calls onStartAnimator when refreshing begins, and that starts the
 * animation. It calls onFinish when refreshing ends, and that stops it. Drag progress, state
 * changes and colour callbacks are accepted but ignored, so the header looks the same throughout
 * the pull.
 */
package com.dradetix.baseproject.widget.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.baseproject.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class StgxRefreshHeader extends FrameLayout implements RefreshHeader {
    /**
     * The only child view. onStartAnimator and onFinish cast its drawable to AnimationDrawable, so
     * the refresh drawable resource must be a frame animation or those casts throw
     * ClassCastException.
     */
    private ImageView mAnimView;

    public StgxRefreshHeader(@NonNull Context context) {
        super(context);
        initView();
    }

    public StgxRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StgxRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Each constructor calls this, so the header always has exactly this one child no matter how
     * it is created.
     */
    private void initView() {
        mAnimView = new ImageView(getContext());
        mAnimView.setImageDrawable(getResources().getDrawable(R.drawable.frame_refresh_anim));
        addView(mAnimView);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedFront;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        ((AnimationDrawable) mAnimView.getDrawable()).start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        ((AnimationDrawable) mAnimView.getDrawable()).stop();
        // The return value is the delay in milliseconds the layout waits after finishing before it
        // closes the header; 0 closes it straight after the animation stops.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is declined, so onHorizontalDrag below has nothing to handle.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }
}
