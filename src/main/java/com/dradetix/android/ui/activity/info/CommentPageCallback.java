/*
 * Receives one page of replies and hands success or failure back to the list controller. It
 * remembers whether the page was a refresh so the controller can replace or append.
 */
package com.dradetix.android.ui.activity.info;

import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.entity.info.InfoCommentBean;
import com.dradetix.baseproject.view.BaseView;

import java.util.List;

class CommentPageCallback extends BaseResultSubscriber<List<InfoCommentBean>> {
    final CommentListController controller;
    final boolean isRefresh;

    CommentPageCallback(CommentListController controller, BaseView view, boolean isRefresh) {
        super(view);
        this.controller = controller;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onError(Throwable t) {
        // The base subscriber's error handling runs first, then the controller updates its load
        // state for the same refresh flag.
        super.onError(t);

        controller.onRequestError(t, isRefresh);
    }

    @Override
    protected void onSuccess(List<InfoCommentBean> data) {
        controller.onDataLoaded(data, isRefresh);
    }

}
