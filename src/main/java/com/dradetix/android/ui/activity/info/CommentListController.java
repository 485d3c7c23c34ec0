/*
 * Drives the reply list for one root comment: it builds the adapter and loads pages by cursor.
 * Each page request is answered through a CommentPageCallback that feeds results back into this
 * presenter. All root comment values come from the owning activity's intent.
 */
package com.dradetix.android.ui.activity.info;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.entity.info.InfoCommentBean;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;


class CommentListController extends RecyclerListPresenter<InfoCommentBean> {
    final InfoCommentDetailsActivity activity;

    CommentListController(InfoCommentDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The root comment id is fixed at adapter creation and used by every row to tell direct
        // replies from nested ones.
        long currentCommentId = activity.getInfoComment().getId();
        MultiItemTypeAdapter<InfoCommentBean> adapter =
                new CommentItemAdapter(this, context, R.layout.item_dynamic_comment_list, dataList,
                        currentCommentId);
        adapter.setOnItemClickListener(new CommentItemClickListener(this));
        return adapter;
    }

    @Override
    public void loadData(boolean isFirstPage) {
        long lastId;
        // Paging is by the id of the last loaded item. A refresh or an empty list starts from 0;
        // otherwise, if the last row has id 57, the next request passes 57.
        if (isFirstPage || dataList.size() == 0) {
            lastId = 0;
        } else {
            lastId = dataList.get(dataList.size() - 1).getId();
        }
        // The request is keyed by the commented item's id and the root comment's id, so only
        // replies under this comment are returned.
        ServiceLocator.getInfoRepository()
                      .getInfoComments(activity.getInfoComment().getCommentable_id(),
                              activity.getInfoComment().getId(), lastId, getPageSize())
                .subscribe(new CommentPageCallback(this, activity, isFirstPage));
    }
}
