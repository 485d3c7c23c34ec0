package com.dradetix.android.entity.social.notification;

import java.io.Serializable;

/**
 * 评论的
 */
public class CommentedBean implements Serializable {

}
