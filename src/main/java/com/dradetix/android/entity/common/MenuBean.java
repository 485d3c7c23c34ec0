/*
 * Pairs an image resource id with a text label, both set by the constructor; clazz stays null
 * until assigned directly.
 */
package com.dradetix.android.entity.common;

/**
 * ClassName:MenuBean
 * Function: 导航数据对象
 */
public class MenuBean {
    public int imgResId;
    public String text;
    public Class clazz;

    public MenuBean(int imgResId, String text) {
        this.imgResId = imgResId;
        this.text = text;
    }
}
