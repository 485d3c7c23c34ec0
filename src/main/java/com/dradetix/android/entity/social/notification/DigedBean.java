package com.dradetix.android.entity.social.notification;

/**
 * 点赞的
 */
public class DigedBean {
 
}
