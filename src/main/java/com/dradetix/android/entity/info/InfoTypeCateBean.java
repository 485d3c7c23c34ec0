/*
 * A read-only id and name with no setters; unlike InfoCategory, it is not Serializable.
 */
package com.dradetix.android.entity.info;

/**
 * 资讯分类
 */
public class InfoTypeCateBean {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
