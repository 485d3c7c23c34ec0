// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): the
// registry serves only 2.x, under another package. A small working container: pull down to refresh,
// pull up (or scroll to the end) to load more, a header from the layout or the default creator and
// a plain text footer.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private RefreshHeader refreshHeader;
    private View contentView;
    /**
     * The footer is always this plain TextView and gets no state callbacks. The library takes a
     * RefreshFooter from the layout or from its default footer creator.
     */
    private TextView footerView;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean noMoreData = false;

    /**
     * Current offset of the content: above 0 the header is open, below 0 the footer.
     */
    private int spinner;
    private boolean headerInitialized;
    private float downY;
    private boolean dragging;
    private boolean draggingDown;
    private final int touchSlop;

    private final RefreshKernel kernel = () -> SmartRefreshLayout.this;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::onContentScrolled;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    // ------------------------------------------------------------------ children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupChildren();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    private void setupChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && refreshHeader == null) {
                refreshHeader = (RefreshHeader) child;
            } else if (contentView == null && child != footerView && !(child instanceof RefreshHeader)) {
                contentView = child;
            }
        }
        if (refreshHeader == null) {
            refreshHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new TextHeader(getContext());
            addHeaderView(refreshHeader);
        }
        if (footerView == null) {
            footerView = new TextView(getContext());
            footerView.setGravity(Gravity.CENTER);
            footerView.setTextColor(Color.GRAY);
            footerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            footerView.setHeight(dp(50));
            footerView.setText("正在加载...");
            addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void addHeaderView(RefreshHeader header) {
        View view = header.getView();
        LayoutParams lp = view.getLayoutParams() != null ? view.getLayoutParams()
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A header in front of the content is drawn after it, any other one before it.
        addView(view, header.getSpinnerStyle() == SpinnerStyle.FixedFront ? -1 : 0, lp);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ------------------------------------------------------------------ measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
            if (child == contentView) {
                int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
                child.measure(childWidthSpec, childHeightSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            } else {
                int childHeightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = getMeasuredHeight();
        boolean headerMovesContent = refreshHeader == null || refreshHeader.getSpinnerStyle() == SpinnerStyle.Translate
                || refreshHeader.getSpinnerStyle() == SpinnerStyle.Scale;
        int contentTop = top + (spinner > 0 && !headerMovesContent ? 0 : spinner);
        if (contentView != null) {
            contentView.layout(left, contentTop, left + contentView.getMeasuredWidth(), contentTop + contentView.getMeasuredHeight());
        }
        if (refreshHeader != null) {
            View header = refreshHeader.getView();
            int headerHeight = header.getMeasuredHeight();
            int headerTop = headerMovesContent ? top + spinner - headerHeight : top;
            header.layout(left, headerTop, left + header.getMeasuredWidth(), headerTop + headerHeight);
            header.setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
            if (!headerInitialized && headerHeight > 0) {
                headerInitialized = true;
                refreshHeader.onInitialized(kernel, headerHeight, maxDragHeight());
            }
        }
        if (footerView != null) {
            int footerTop = height + spinner;
            footerView.layout(left, footerTop, left + footerView.getMeasuredWidth(), footerTop + footerView.getMeasuredHeight());
            footerView.setVisibility(spinner < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private int headerHeight() {
        return refreshHeader == null ? 0 : refreshHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return footerView == null ? 0 : footerView.getMeasuredHeight();
    }

    private int maxDragHeight() {
        return Math.max(headerHeight() * 2, getMeasuredHeight() / 2);
    }

    /**
     * The new offset is applied at once through a fresh layout pass, while the library animates
     * the spinner both when it opens and when it springs back.
     */
    private void moveSpinner(int offset) {
        spinner = offset;
        requestLayout();
    }

    // ------------------------------------------------------------------ touch

    /**
     * The view that scrolls inside the content, e.g. the RecyclerView of a list container.
     */
    private View findScrollTarget(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View target = findScrollTarget(group.getChildAt(i));
                if (target != null) {
                    return target;
                }
            }
        }
        return null;
    }

    private boolean canContentScroll(int direction) {
        View target = findScrollTarget(contentView);
        return target != null && target.canScrollVertically(direction);
    }

    private boolean canPullToLoad() {
        return enableLoadMore && !noMoreData && (enableLoadMoreWhenContentNotFull || canContentScroll(-1));
    }

    /**
     * Drags are only found by intercepting touches here. The library also works as a nested
     * scrolling parent, so a nested scrolling child hands it the overscroll there, but not in this
     * stub.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != RefreshState.None || dragging) {
                    return dragging;
                }
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !canContentScroll(-1)) {
                    dragging = true;
                    draggingDown = true;
                } else if (dy < -touchSlop && canPullToLoad() && !canContentScroll(1)) {
                    dragging = true;
                    draggingDown = false;
                }
                return dragging;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return onInterceptTouchEvent(ev);
                }
                // Half of the finger's travel, e.g. a 200px pull opens the header by 100px.
                int offset = (int) ((ev.getY() - downY) / 2);
                if (draggingDown) {
                    // The pull stops at maxDragHeight along a straight line. The library instead
                    // damps it along a curve that nears its maximum.
                    offset = Math.max(0, Math.min(offset, maxDragHeight()));
                    setState(offset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    // onMoving is only called while the finger drags. The library also reports the
                    // spinner's moves while it animates, with isDragging false.
                    refreshHeader.onMoving(true, headerHeight() == 0 ? 0 : offset / (float) headerHeight(), offset, headerHeight(), maxDragHeight());
                } else {
                    offset = Math.min(0, Math.max(offset, -maxDragHeight()));
                    setState(-offset >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                moveSpinner(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else {
                    setState(RefreshState.None);
                    moveSpinner(0);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Auto load-more: the content was scrolled and has reached its end.
     */
    private void onContentScrolled() {
        if (state == RefreshState.None && enableLoadMore && !noMoreData
                && loadMoreListener != null && canContentScroll(-1) && !canContentScroll(1)) {
            startLoadMore();
        }
    }

    // ------------------------------------------------------------------ state

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(this, oldState, newState);
        }
    }

    private void startRefresh() {
        setupChildren();
        int height = headerHeight();
        moveSpinner(height > 0 ? height : dp(60));
        setState(RefreshState.Refreshing);
        refreshHeader.onReleased(this, height, maxDragHeight());
        refreshHeader.onStartAnimator(this, height, maxDragHeight());
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setupChildren();
        footerView.setText("正在加载...");
        int height = footerHeight();
        moveSpinner(-(height > 0 ? height : dp(50)));
        setState(RefreshState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void runDelayed(Runnable action, int delayed) {
        if (delayed > 0) {
            postDelayed(action, delayed);
        } else {
            action.run();
        }
    }

    private void close() {
        moveSpinner(0);
        setState(RefreshState.None);
    }

    // ------------------------------------------------------------------ RefreshLayout

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footerView != null) {
            footerView.setText(noMoreData ? "没有更多数据了" : "正在加载...");
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore && listener != null) {
            enableLoadMore = true;
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, final boolean success) {
        runDelayed(() -> {
            // Only a refresh started by this layout is closed; a refresh its owner started by
            // itself leaves the layout as it is.
            if (state != RefreshState.Refreshing) {
                return;
            }
            setState(RefreshState.RefreshFinish);
            runDelayed(this::close, refreshHeader.onFinish(this, success));
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, final boolean noMoreData) {
        runDelayed(() -> {
            if (noMoreData) {
                setNoMoreData(true);
            }
            if (state == RefreshState.Loading) {
                setState(RefreshState.LoadFinish);
                close();
            }
        }, delayed);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        // The header opens at once and onRefresh runs within this call. The library first animates
        // the header open.
        startRefresh();
        return true;
    }

    /**
     * Header used when the layout declares none and no default creator is set: one line of text.
     */
    private static class TextHeader extends TextView implements RefreshHeader {

        TextHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(Color.GRAY);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
            setText("下拉刷新");
        }

        @NonNull
        @Override
        public View getView() {
            return this;
        }

        @NonNull
        @Override
        public SpinnerStyle getSpinnerStyle() {
            return SpinnerStyle.Translate;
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
        }

        @Override
        public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
            setText(success ? "刷新完成" : "刷新失败");
            return 0;
        }

        @Override
        public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            if (newState == RefreshState.PullDownToRefresh) {
                setText("下拉刷新");
            } else if (newState == RefreshState.ReleaseToRefresh) {
                setText("释放立即刷新");
            } else if (newState == RefreshState.Refreshing) {
                setText("正在刷新...");
            }
        }

        @Override
        public boolean isSupportHorizontalDrag() {
            return false;
        }

        @Override
        public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        }
    }
}
