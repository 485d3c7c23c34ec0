/*
 * Holds one comment with its author, the user it answers, a nested list of child comments and a
 * pinned flag. getCommentUser and getReplyUser prefer the embedded user objects. When those are
 * null, they fall back to a DatabaseManager lookup by id.
 */
package com.dradetix.android.entity.info;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.cache.DatabaseManager;

import java.io.Serializable;
import java.util.List;

public class InfoCommentBean implements Serializable {

    private long id;
    private long user_id;
    private long comments_follow_id;
    private long commentable_id;
    private String body;
    private String created_at;
    private String updated_at;

    private UserInfoBean user;
    private int reply_num;

    /**
     * 该评论回复的人
     */
    private UserInfoBean reply;

    /**
     * 评论回复的子评论
     */
    private List<InfoCommentBean> follow;

    /**
     * 置顶
     */
    private boolean pinned;

    /**
     * Id of the user being answered. getReplyUser uses it when reply is null, and both
     * getReply_user and getReply_to_user_id return it.
     */
    private long reply_user;
    private long target_user;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getComments_follow_id() {
        return comments_follow_id;
    }

    public void setComments_follow_id(long comments_follow_id) {
        this.comments_follow_id = comments_follow_id;
    }

    public long getCommentable_id() {
        return commentable_id;
    }

    public void setCommentable_id(long commentable_id) {
        this.commentable_id = commentable_id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public UserInfoBean getReply() {
        return reply;
    }

    public void setReply(UserInfoBean reply) {
        this.reply = reply;
    }

    /**
     * Returns the embedded user if it is set; otherwise it asks DatabaseManager for the user with
     * user_id. The result is not stored back into user, so each call repeats the lookup.
     */
    public UserInfoBean getCommentUser() {
        return user == null ? DatabaseManager.getInstance().getUserInfo(user_id) : user;
    }

    /**
     * Same fallback as getCommentUser, keyed by reply_user, so it depends on reply_user having
     * been set whenever reply is absent.
     */
    public UserInfoBean getReplyUser() {
        return reply == null ? DatabaseManager.getInstance().getUserInfo(reply_user) : reply;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    /**
     * follow holds child comments of this same type, so comments can nest to any depth. reply_num
     * is a separate count, not derived from or checked against follow's size.
     */
    public List<InfoCommentBean> getFollow() {
        return follow;
    }

    public void setFollow(List<InfoCommentBean> follow) {
        this.follow = follow;
    }

    public long getReply_user() {
        return reply_user;
    }

    public void setReply_user(long reply_user) {
        this.reply_user = reply_user;
    }

    /**
     * Alias of getReply_user: both read the same field, so setReply_user changes both results.
     */
    public long getReply_to_user_id() {
        return reply_user;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
