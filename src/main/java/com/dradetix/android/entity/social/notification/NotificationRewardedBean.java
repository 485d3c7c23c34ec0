package com.dradetix.android.entity.social.notification;

/**
 * 被打赏的记录
 */
public class NotificationRewardedBean {
}
