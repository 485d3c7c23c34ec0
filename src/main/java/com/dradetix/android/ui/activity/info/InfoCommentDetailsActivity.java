/*
 * Shows the replies under one comment and lets the user post new ones. The root comment arrives in
 * the intent; CommentListController loads its replies, and CommentItemAdapter renders them using
 * the text, link and click helpers defined here. Tapping a row or the comment bar opens a shared
 * input dialog, whose text is sent by sendComment. On success the reply is inserted locally and
 * the reply count in the title goes up.
 */
package com.dradetix.android.ui.activity.info;

import com.zhy.adapter.recyclerview.base.ViewHolder;


import android.view.View;

import androidx.core.content.ContextCompat;

import com.antvillage.android.R;
import com.dradetix.android.repository.InfoRepository;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.info.InfoCommentBean;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.android.util2.DateUtils;
import com.dradetix.android.ui.activity.account.UserInfoNavigator;
import com.dradetix.baseproject.activity.BaseListActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;
import com.google.gson.Gson;
import com.klinker.android.link_builder.Link;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InfoCommentDetailsActivity extends BaseListActivity<InfoCommentBean> {
    private EditTextDialog replyDialog;

    final InfoCommentBean getInfoComment() {
        // Every root comment value (ids, owner, reply count, follow list) is read through this
        // intent extra.
        return (InfoCommentBean) getIntent().getSerializableExtra("data");
    }

    /**
     * A null reply means the new comment answers the root comment itself. Either way its follow id
     * is the id of the comment being answered.
     */
    private void sendComment(InfoCommentBean reply, String inputContent) {
        final InfoCommentBean commentRecord = new InfoCommentBean();
        commentRecord.setBody(inputContent);
        commentRecord.setUser_id(AccountHelper.getUserId());
        commentRecord.setUser(AccountHelper.getCurrentUser());
        commentRecord.setCommentable_id(getInfoComment().getCommentable_id());

        if (reply != null) {
            commentRecord.setReply_user(reply.getUser_id());
            commentRecord.setReply(reply.getUser());
        } else {
            commentRecord.setReply_user(getInfoComment().getUser_id());
            commentRecord.setReply(getInfoComment().getUser());
            reply = getInfoComment();
        }
        commentRecord.setComments_follow_id(reply.getId());
        // The local record gets a timestamp now so it can be shown without reloading the list.
        commentRecord.setCreated_at(DateUtils.nowFormatted());
        // The request token is the user id followed by the current time in milliseconds, e.g. user
        // 12 at 1700000000000 gives "121700000000000".
        String random = "" + AccountHelper.getUserId() + System.currentTimeMillis();
        ApiFactory.create(InfoRepository.class)
                .publishComment(inputContent, getInfoComment().getCommentable_id(), commentRecord.getReply_user(), random,
                        commentRecord.getComments_follow_id())
                .subscribe(new ProgressSubscriber<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object objResult) {
                        ToastUtils.showToast("发送成功");
                        // The new reply goes to the top of the list as soon as the server accepts
                        // it.
                        presenter.getDataList().add(0, commentRecord);
                        presenter.updateLoadState();
                        try {
                            // The id is read from the response's comment.id field. If that fails,
                            // the row stays in the list without an id, and the root's follow list,
                            // count and title are left unchanged.
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(objResult));
                            commentRecord.setId(jsonObject.getJSONObject("comment").getLong("id"));
                            getInfoComment().getFollow().add(0, commentRecord);
                            getInfoComment().setReply_num(getInfoComment().getReply_num() + 1);
                            updateTitle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    final void showReplyDialog(InfoCommentBean reply) {
        // Only a reply to a specific comment is checked against the current user; opening the
        // dialog for the root (null) is always allowed.
        if (reply != null && reply.getUser_id() == AccountHelper.getUserId()) {
            ToastUtils.showToast("不能评论自己");
            return;
        }
        // One dialog is created lazily and reused. Its listener is replaced on every call so the
        // latest target is what gets sent.
        if (replyDialog == null) {
            replyDialog = new EditTextDialog(this, true);
        }
        final InfoCommentBean replyTo = reply;
        replyDialog.setOnInputOkListener(new EditTextDialog.OnInputOkListener() {
            @Override
            public void onInputOk(String inputContent) {
                sendComment(replyTo, inputContent);
            }
        });
        // The hint names whoever is being answered: the tapped comment's author, or the root
        // comment's author for null.
        InfoCommentBean toUser = reply == null ? getInfoComment() : reply;
        replyDialog.setHintText("回复" + toUser.getUser().getName() + "：");
        replyDialog.showDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_comment_details;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyDialog(null);
            }
        });
    }

    @Override
    public String getTitleText() {
        return getInfoComment().getReply_num() + "条回复";
    }

    @Override
    protected RecyclerListPresenter<InfoCommentBean> createPresenter() {
        return new CommentListController(this);
    }

    /**
     * Builds "name：body" for a top-level reply (reply_user 0) or a direct reply to the root.
     * Otherwise it builds "name 回复 target：body", e.g. "Ann 回复 Bob：hi".
     */
    protected String buildReplyText(InfoCommentBean comment, long currentCommentId) {
        String commenter = comment.getUser().getName();
        String reply = "";
        if (comment.getReply_user() == 0 || comment.getComments_follow_id() == currentCommentId) {
            reply = commenter + "：";
        } else {
            reply = commenter + " 回复 " + comment.getReply().getName() + "：";
        }
        reply += comment.getBody();
        return reply;
    }

    protected List<Link> buildReplyLinks(ViewHolder helper,
                                         InfoCommentBean comment,
                                         long currentCommentId) {
        List<Link> links = new ArrayList<>();

        // The reply target's name is linked only on nested replies, matching the text from
        // buildReplyText. It also needs the reply user and a non-null name.
        if (comment.getComments_follow_id() != currentCommentId) {
            if (comment.getReply() != null && comment.getReply_user() != 0
                    && comment.getReply().getName() != null) {
                // A Link matches its text inside the TextView, so the name string here must appear
                // in the built reply text.
                Link link = new Link(comment.getReply().getName());
                link.setTextColor(
                        ContextCompat.getColor(helper.getConvertView().getContext(),
                                R.color.colorPrimary));
                link.setTextColorOfHighlightedLink(
                        ContextCompat.getColor(helper.getConvertView().getContext(),
                                R.color.white));
                link.setHighlightAlpha(0.5f);
                link.setBold(false);
                link.setUnderlined(false);
                // An empty long-click handler is set explicitly on the link.
                link.setOnLongClickListener((Link.OnLongClickListener) s -> {});
                link.setOnClickListener((Link.OnClickListener) s -> UserInfoNavigator.openUserInfo(this, comment.getReply()));
                links.add(link);
            }
        }

        // The commenter's name is linked whenever user data exists, including on direct replies
        // that show only the body.
        if (comment.getUser() != null) {
            Link link = new Link(comment.getUser().getName());
            link.setTextColor(
                    ContextCompat.getColor(helper.getConvertView().getContext(),
                            R.color.colorPrimary));
            link.setTextColorOfHighlightedLink(
                    ContextCompat.getColor(helper.getConvertView().getContext(),
                            R.color.white));
            link.setHighlightAlpha(0.5f);
            link.setBold(false);
            link.setUnderlined(false);
            link.setOnLongClickListener((Link.OnLongClickListener) s -> {});
            link.setOnClickListener((Link.OnClickListener) s -> UserInfoNavigator.openUserInfo(this, comment.getUser()));
            links.add(link);
        }
        return links;
    }

    protected void bindUserClick(View userNameView, final UserInfoBean user) {
        userNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoNavigator.openUserInfo(InfoCommentDetailsActivity.this, user);
            }
        });
    }

    /**
     * Uses the same format as getTitleText so the title stays consistent after a reply raises the
     * count.
     */
    public void updateTitle() {
        titleBar.setTitleText(getInfoComment().getReply_num() + "条回复");
    }
}
