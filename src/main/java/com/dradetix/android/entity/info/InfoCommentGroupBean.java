/*
 * Carries pinned comments and the remaining comments as two separate lists with plain accessors.
 * Nothing merges them, removes duplicates or stops a comment from appearing in both.
 */
package com.dradetix.android.entity.info;

import java.util.List;

public class InfoCommentGroupBean {

    private List<InfoCommentBean> pinneds;

    private List<InfoCommentBean> comments;

    public List<InfoCommentBean> getComments() {
        return comments;
    }

    public void setComments(List<InfoCommentBean> comments) {
        this.comments = comments;
    }

    public List<InfoCommentBean> getPinneds() {
        return pinneds;
    }

    public void setPinneds(List<InfoCommentBean> pinneds) {
        this.pinneds = pinneds;
    }
}
