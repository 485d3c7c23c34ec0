package com.dradetix.android.ui.activity.info;

import a.f.a.a.b_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.info.InfoCommentBean;

/**
 * Tapping a reply opens the reply dialog aimed at that reply's author.
 */
class CommentItemClickListener implements b_2.c_2 {

    final CommentListController controller;

    CommentItemClickListener(CommentListController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        controller.activity
                .showReplyDialog((InfoCommentBean) controller.dataList.get(position));
    }

    @Override
    public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
