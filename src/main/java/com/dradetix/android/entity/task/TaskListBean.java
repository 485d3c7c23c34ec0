/*
 * One task as parsed; Serializable, so it can be passed whole in an Intent or Bundle extra.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

/**
 * 任务
 */
public class TaskListBean implements Serializable {
    public String name;
    public String content;
    /**
     * 1 已完成
     */
    public int is_accomplish;
    /**
     * 0 外部链接，1/3/4 激励视频，2 资讯
     */
    public int type;
    public long news_id;
    public String android_url;
}
