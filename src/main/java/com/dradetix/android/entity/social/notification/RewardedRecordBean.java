/*
 * Pairs a numeric total in num with the list of reward records. Both are set and read only through
 * the accessors.
 */
package com.dradetix.android.entity.social.notification;

import java.util.List;

/**
 *  被打赏
 */
public class RewardedRecordBean {
    private double num;
    private List<NotificationRewardedBean> data;

    public List<NotificationRewardedBean> getData() {
        return data;
    }

    public double getNum() {
        return num;
    }

    public void setData(List<NotificationRewardedBean> data) {
        this.data = data;
    }

    public void setNum(double num) {
        this.num = num;
    }

}
