/*
 * Public string fields only; the reward price is kept as text, not as a number.
 */
package com.dradetix.android.entity.task;

/**
 * 订单任务
 */
public class OrderTaskBean {
    public String taskId;
    public String taskTitle;
    public String taskTypeStr;
    public String rewardPrice;
}
