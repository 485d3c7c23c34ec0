/*
 * An ad record that ObjectBox stores and JSON fills through the same fields. ObjectBox needs the
 * no-argument constructor and, because the fields are private, these getters and setters to read
 * and write each property.
 */
package com.dradetix.android.entity.ob;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 广告，保存在 ObjectBox 中；space_name 由广告位 id 查得
 */
@Entity
public class AdvertListBean {
    /**
     * assignable = true keeps the server's id as the store id instead of one that ObjectBox
     * generates. So putting an ad whose id is already stored overwrites the stored ad.
     */
    @Id(assignable = true)
    private long id;
    private long space_id;
    private String space_name;
    private String title;
    private String type;
    private String image;
    private String url;

    public AdvertListBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSpace_id() {
        return space_id;
    }

    public void setSpace_id(long space_id) {
        this.space_id = space_id;
    }

    public String getSpace_name() {
        return space_name;
    }

    public void setSpace_name(String space_name) {
        this.space_name = space_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
