/*
 * Renders one reply row in the comment detail list: name, relative time, reply text with tappable
 * user names, a pinned flag and an avatar. Text building, link building and user navigation are
 * delegated to the owning InfoCommentDetailsActivity, reached through the controller.
 */
package com.dradetix.android.ui.activity.info;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;


import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.antvillage.android.R;
import com.dradetix.android.entity.info.InfoCommentBean;
import com.dradetix.android.util2.DateUtils;
import com.dradetix.android.util2.ImageHelper;
import com.dradetix.android.util2.StringUtils;
import com.klinker.android.link_builder.Link;

import java.util.List;

class CommentItemAdapter extends CommonAdapter<InfoCommentBean> {
    final CommentListController controller;
    /**
     * Id of the root comment whose replies are listed; it decides whether a row is a direct reply
     * or a nested one.
     */
    final long commentFollowId;

    CommentItemAdapter(CommentListController controller,
                       Context context, int layoutId, List datas, long commentFollowId) {
        super(context, layoutId, datas);
        this.controller = controller;
        this.commentFollowId = commentFollowId;
    }

    @Override
    protected void convert(ViewHolder helper, InfoCommentBean item, int position) {
        helper.setText(R.id.tv_name, item.getUser().getName());
        helper.setText(R.id.tv_time,
                DateUtils.formatFriendlyDateString(item.getCreated_at()));

        // A direct reply to the root (its follow id equals commentFollowId) shows only its body;
        // any other row gets the "name 回复 target：body" form built by the activity.
        helper.setText(R.id.tv_content,
                commentFollowId == item.getComments_follow_id() ? item.getBody()
                        : controller.activity
                        .buildReplyText(item, commentFollowId));
        List<Link> links = controller.activity
                .buildReplyLinks(helper, item, commentFollowId);
        // Links are applied only when at least one name produced a link, leaving plain text
        // untouched otherwise.
        if (!links.isEmpty()) {
            StringUtils.applyLinks(helper.getView(R.id.tv_content), links);
        }

        TextView tvTopFlag = helper.getView(R.id.tv_top_flag);
        // Rows are recycled, so visibility is set both ways each time.
        tvTopFlag.setVisibility(item.isPinned() ? View.VISIBLE : View.GONE);
        tvTopFlag.setText("置顶");

        ImageHelper.loadImageFull(helper.getView(R.id.iv_headpic), item.getUser().getAvatar());
        controller.activity
                .bindUserClick(helper.getView(R.id.tv_name), item.getUser()); //绑定点击事件
        // Both the name and the avatar open the same user's profile.
        controller.activity
                .bindUserClick(helper.getView(R.id.iv_headpic), item.getUser());
    }
}
