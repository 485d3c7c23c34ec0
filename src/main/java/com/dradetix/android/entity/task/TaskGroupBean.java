/*
 * Three task lists under the keys point_data, integral_data and credit_data; an absent key leaves
 * its list null.
 */
package com.dradetix.android.entity.task;

import java.util.List;

/**
 * 任务分组
 */
public class TaskGroupBean {
    public List<TaskListBean> point_data;
    public List<TaskListBean> integral_data;
    public List<TaskListBean> credit_data;
}
