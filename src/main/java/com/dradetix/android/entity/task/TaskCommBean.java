/*
 * Pairs a type code with its tasks; the list stays null until it is set.
 */
package com.dradetix.android.entity.task;

import java.util.List;

/**
 * 一组同类型的任务
 */
public class TaskCommBean {
    public int type;
    public List<TaskListBean> list;

    public TaskCommBean() {
    }
}
