/*
 * Lays an empty page or an error page, chosen by load state, over a list container. Build inflates
 * the two optional layouts, creates the view and adds it to the attach point at full size.
 * setLoadState then hides the whole overlay for SUCCESS or shows exactly one page. The button and
 * image setters look up fixed ids inside a page and do nothing when the page or the id is absent.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dradetix.baseproject.R;

/**
 * 空页面/错误页面：铺在列表容器之上，SUCCESS 时隐藏
 * <p>
 * The page layouts hold an ImageView iv_load_page and a retry button bt_load_page.
 */
public class LoadPageView extends FrameLayout {

    public enum LoadState {
        SUCCESS, EMPTY, ERROR
    }

    private final View emptyView;
    private final View errorView;

    /**
     * Private, so the view is made only through Build, which also attaches it.
     */
    private LoadPageView(Context context, int emptyLayout, int errorLayout) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // A layout id of 0 means that page is not used; inflating against this parent without
        // attaching keeps the layout params of the page's root.
        emptyView = emptyLayout == 0 ? null : inflater.inflate(emptyLayout, this, false);
        errorView = errorLayout == 0 ? null : inflater.inflate(errorLayout, this, false);
        if (emptyView != null) {
            addView(emptyView);
        }
        if (errorView != null) {
            addView(errorView);
        }
        // Starts hidden, so nothing covers the list until a state other than SUCCESS is set.
        setLoadState(LoadState.SUCCESS);
    }

    public void setLoadState(LoadState state) {
        // Example: ERROR makes the overlay visible, the empty page GONE and the error page
        // VISIBLE; with no error layout the overlay is visible but has nothing in it.
        setVisibility(state == LoadState.SUCCESS ? GONE : VISIBLE);
        if (emptyView != null) {
            emptyView.setVisibility(state == LoadState.EMPTY ? VISIBLE : GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(state == LoadState.ERROR ? VISIBLE : GONE);
        }
    }

    public void setEmptyButtonClickListener(View.OnClickListener listener) {
        setButtonClick(emptyView, listener);
    }

    public void setErrorButtonClickListener(View.OnClickListener listener) {
        setButtonClick(errorView, listener);
    }

    private static void setButtonClick(View page, View.OnClickListener listener) {
        View button = page == null ? null : page.findViewById(R.id.bt_load_page);
        if (button != null) {
            button.setOnClickListener(listener);
        }
    }

    public void setEmptyViewImg(int res) {
        ImageView image = emptyView == null ? null : emptyView.findViewById(R.id.iv_load_page);
        if (image != null) {
            image.setImageResource(res);
        }
    }

    /**
     * Builds the view and lays it over the whole attach point.
     */
    public static class Build {
        /**
         * The parent that the overlay is added to.
         */
        private final ViewGroup attachPoint;
        private int emptyLayout;
        private int errorLayout;

        public Build(ViewGroup attachPoint) {
            this.attachPoint = attachPoint;
        }

        public Build emptyView(int layout) {
            emptyLayout = layout;
            return this;
        }

        public Build errorView(int layout) {
            errorLayout = layout;
            return this;
        }

        public LoadPageView build() {
            LoadPageView view = new LoadPageView(attachPoint.getContext(), emptyLayout, errorLayout);
            // Added last at full width and height; in a FrameLayout parent the last child draws on
            // top, so it covers the list.
            attachPoint.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }
    }
}
