/*
 * Three fixed task slots read from the keys real_name, direct_push and ad. A key missing from the
 * JSON makes its getter return null.
 */
package com.dradetix.android.entity.task;

/**
 * 成长任务：实名认证、直推、广告
 */
public class GrowTaskGroupBean {
    private GrowTaskBean real_name;
    private GrowTaskBean direct_push;
    private GrowTaskBean ad;

    public GrowTaskBean getRealNameData() {
        return real_name;
    }

    public GrowTaskBean getDirectPushData() {
        return direct_push;
    }

    public GrowTaskBean getAdData() {
        return ad;
    }
}
