/*
 * A read-only id and name; Serializable, so it can go into an Intent or Bundle extra.
 */
package com.dradetix.android.entity.info;

import java.io.Serializable;

/**
 * 资讯所属分类
 */
public class InfoCategory implements Serializable {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
