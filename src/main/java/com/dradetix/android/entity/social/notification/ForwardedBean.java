package com.dradetix.android.entity.social.notification;

/**
 * 转发的
 */
public class ForwardedBean extends DigedBean {

}
