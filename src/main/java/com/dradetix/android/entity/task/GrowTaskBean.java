/*
 * One growth task. Its two flags stay ints as received, and a flag missing from the JSON reads as
 * 0.
 */
package com.dradetix.android.entity.task;

/**
 * 成长任务
 */
public class GrowTaskBean {
    private String name;
    private String info;
    private int is_accomplish;
    private int is_certification;

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public int getIs_accomplish() {
        return is_accomplish;
    }

    public int getIs_certification() {
        return is_certification;
    }
}
