/*
 * Wraps a list payload so that the differing server key names all map to one field.
 */
package com.dradetix.android.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *  描述：封装列表数据
 */
public class ListEntity<T> {

    @SerializedName(value = "list_value", alternate = {"list", "rows"})
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
