/*
 * Turns a tap on a comment row into a reply dialog aimed at that row's comment.
 */
package com.dradetix.android.ui.activity.info;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class CommentItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final CommentListController controller;

    CommentItemClickListener(CommentListController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        // The adapter position indexes straight into the controller's data list, so both must hold
        // the same items in the same order.
        controller.activity
                .showReplyDialog(controller.getDataList().get(position));
    }

    @Override
    public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
