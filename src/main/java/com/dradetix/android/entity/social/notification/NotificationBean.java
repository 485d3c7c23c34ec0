/*
 * Holds one row of a notification list: title, text, time, an icon id, a type code and an unread
 * count. All of these are set and read through plain accessors. It implements Serializable so a
 * row can be passed on in serialized form.
 */
package com.dradetix.android.entity.social.notification;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationBean implements Serializable {

    /**
     * The type codes run from 0 to 10 and are stored in type. They are plain ints, so a new code
     * must use a value that is not already taken.
     */
    public static final int SYSTEM = 0; // 系统
    public static final int COMMENT = 1; // 评论
    public static final int LIKED = 2; // 点赞
    public static final int REVIEW = 3; // 审核
    public static final int AT_ME = 4; // 提到我的
    public static final int CHAT_GROUP_CHECK = 5; // 群聊申请验证
    public static final int FRIEND_CHECK = 6; // 好友验证
    public static final int COLLECTED = 7; // 收藏
    public static final int REWARDED = 8; // 被打赏
    public static final int FORWARDED = 9; // 被转发
    public static final int NEW_FANS = 10; // 被添加关注

    /**
     * The annotation is kept only in source, so at runtime setType stores whatever int it
     * receives.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NotificationType {
    }

    private int headResId;
    private String title;
    private String notification;
    private long time;
    @NotificationType
    private int type; // 类型
    /**
     * Stored as given and never derived from other fields here.
     */
    private int unreadCount; // 未读数量

    public int getHeadResId() {
        return headResId;
    }

    public String getNotification() {
        return notification;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    @NotificationType
    public int getType() {
        return type;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setHeadResId(int headResId) {
        this.headResId = headResId;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(@NotificationType int type) {
        this.type = type;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
