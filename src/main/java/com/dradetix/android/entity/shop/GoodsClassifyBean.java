/*
 * Models one goods category as a node in a tree. Each node carries its own id, a parent id in pid
 * and a list of children, so nested categories are built recursively from the same type.
 */
package com.dradetix.android.entity.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品分类
 */
public class GoodsClassifyBean {

    /**
     * The server keys category_id, short_name, category_name and child_list fill id, name, title
     * and ztreeList in turn.
     */
    @SerializedName("category_id")
    private String id;
    private String pid; // 上级分类编号
    @SerializedName("short_name")
    private String name;
    @SerializedName("category_name")
    private String title;
    private String category_pic;

    @SerializedName("child_list")
    private List<GoodsClassifyBean> ztreeList; // 下级目录列表

    public String getCategory_pic() {
        return category_pic;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public List<GoodsClassifyBean> getZtreeList() {
        return ztreeList;
    }
}
