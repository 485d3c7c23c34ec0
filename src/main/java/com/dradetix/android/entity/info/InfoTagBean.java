/*
 * Holds one tag: a nullable boxed id, a name and a category id, with plain accessors.
 */
package com.dradetix.android.entity.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfoTagBean implements Serializable{
    private Long id;

    /**
     * Gson reads and writes this field under the JSON key name, not tagName.
     */
    @SerializedName("name")
    private String tagName;

    /**
     * Primitive long, so it reads 0 when never set, while id stays null.
     */
    private long tag_category_id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public long getTag_category_id() {
        return tag_category_id;
    }

    public void setTag_category_id(long tag_category_id) {
        this.tag_category_id = tag_category_id;
    }
}
