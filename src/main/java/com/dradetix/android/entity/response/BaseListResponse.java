/*
 * Unwraps one level further than BaseResponse; getListData returns null, not an empty list, when
 * data is missing.
 */
package com.dradetix.android.entity.response;

import java.util.List;

/**
 * 列表接口的返回结构：data 为 {"list":[...]}
 */
public class BaseListResponse<T> extends BaseResponse<ListEntity<T>> {

    public List<T> getListData() {
        return getData() == null ? null : getData().getList();
    }
}
