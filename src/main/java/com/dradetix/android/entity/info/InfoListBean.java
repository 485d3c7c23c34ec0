/*
 * Holds one news item's text, author, image, category, tags, counters and per-user flags as plain
 * fields behind pass-through getters and setters. It is Serializable, so the whole object can
 * travel at once. Some states are stored twice in different forms, such as has_collect beside
 * is_collection_news and is_pinned beside isTop, and no method keeps each pair in step. Every
 * getter returns exactly what was set.
 */
package com.dradetix.android.entity.info;

import java.io.Serializable;
import java.util.List;

public class InfoListBean implements Serializable{

    /**
     * Constant Markdown-style prefix: a quote marker, then a bold label and a trailing space.
     * getSubject and setSubject pass subject through without adding or stripping it.
     */
    public static final String DEFALUT_SUBJECT = ">**[摘要]** ";

    private long id;
    private String subject;

    private String title;
    private String content;

    private String from;
    private String author;

    /**
     * audit_count and audit_status are raw ints; no method maps status values to meanings.
     */
    private int audit_count;
    private int audit_status;

    /**
     * 图片
     */
    private StorageBean image;

    /**
     * 资讯种类
     */
    private InfoCategory category;

    /**
     * 是否收藏
     */
    private boolean has_collect;
    /**
     * 是否赞
     */
    private boolean has_like;
    /**
     * 赠送利好/利空
     */
    private boolean has_lihao;
    /**
     * has_lihao and has_likong are independent booleans. Setting one does not clear the other, so
     * both can be true at once.
     */
    private boolean has_likong;
    /**
     * Counters are plain ints with no bounds, so the setters accept negatives. Changing has_like
     * does not change digg_count.
     */
    private int digg_count;
    private int undigg_count;
    private int forward_counts;

    /**
     * 发布时间
     */
    private String created_at;

    private String updated_at;

    /**
     * 用户相关信息
     */
    private String avatar;
    private String user_name;
    private long user_id;

    /**
     * 阅读数
     */
    private int hits;

    /**
     * 评论条数
     */
    private int comment_count;

    /**
     * 纯文本的图文简介
     */
    private String text_content;

    /**
     * May be null or empty; its elements are InfoTagBean, which is Serializable too.
     */
    private List<InfoTagBean> tags;

    private boolean is_pinned;

    /**
     * A field named isTop yields the accessors isTop() and setTop(). It is separate from
     * is_pinned, whose accessors are isIs_pinned and setIs_pinned.
     */
    private boolean isTop;

    /**
     * 是否推荐头条
     */
    private int is_recommend;

    /**
     * 用户是否已收藏此资讯
     */
    private int is_collection_news;

    /**
     * 是否点赞此资讯
     */
    private int is_digg_news;

    /**
     * 资讯类型
     */
    private Long info_type;

    /**
     * 是否有视频
     */
    private int video;

    public int getAudit_count() {
        return audit_count;
    }

    public void setAudit_count(int audit_count) {
        this.audit_count = audit_count;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the StorageBean as held, possibly null. Its width and height come from that bean's
     * own getters, which parse its size text.
     */
    public StorageBean getImage() {
        return image;
    }

    public void setImage(StorageBean image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public InfoCategory getCategory() {
        return category;
    }

    public void setCategory(InfoCategory category) {
        this.category = category;
    }

    public boolean isHas_collect() {
        return has_collect;
}

    public void setHas_collect(boolean has_collect) {
        this.has_collect = has_collect;
    }

    public boolean isHas_like() {
        return has_like;
    }

    public void setHas_like(boolean has_like) {
        this.has_like = has_like;
    }

    public boolean isHas_lihao() {
        return has_lihao;
    }

    public void setHas_lihao(boolean has_lihao) {
        this.has_lihao = has_lihao;
    }

    public boolean isHas_likong() {
        return has_likong;
    }

    public void setHas_likong(boolean has_likong) {
        this.has_likong = has_likong;
    }

    public int getDigg_count() {
        return digg_count;
    }

    public void setDigg_count(int digg_count) {
        this.digg_count = digg_count;
    }

    public int getUndigg_count() {
        return undigg_count;
    }

    public void setUndigg_count(int undigg_count) {
        this.undigg_count = undigg_count;
    }

    public int getForward_counts() {
        return forward_counts;
    }

    public void setForward_counts(int forward_counts) {
        this.forward_counts = forward_counts;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getText_content() {
        return text_content;
    }

    public void setText_content(String text_content) {
        this.text_content = text_content;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public List<InfoTagBean> getTags() {
        return tags;
    }

    public void setTags(List<InfoTagBean> tags) {
        this.tags = tags;
    }

    public boolean isTop() {
        return isTop;
}

    public void setTop(boolean top) {
        isTop = top;
    }

    public boolean isIs_pinned() {
        return is_pinned;
    }

    public void setIs_pinned(boolean is_pinned) {
        this.is_pinned = is_pinned;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    /**
     * Int counterpart of has_collect, as is_digg_news is of has_like. Each pair is set
     * independently, so a caller must update both to keep them agreeing.
     */
    public int getIs_collection_news() {
        return is_collection_news;
    }

    public void setIs_collection_news(int is_collection_news) {
        this.is_collection_news = is_collection_news;
    }

    public int getIs_digg_news() {
        return is_digg_news;
    }

    public void setIs_digg_news(int is_digg_news) {
        this.is_digg_news = is_digg_news;
    }

    /**
     * info_type is a boxed Long and may be null. Assigning the result to a long unboxes it and
     * throws NullPointerException when it is null.
     */
    public Long getInfo_type() {
        return info_type;
    }

    public void setInfo_type(Long info_type) {
        this.info_type = info_type;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Returned as the raw int; no method turns it into a boolean.
     */
    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }
}
