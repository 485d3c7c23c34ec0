/*
 * Stand-in for hongyang's RecyclerView adapter library (com.zhy:base-rvadapter), which no registry
 * here serves: one kind of row of a MultiItemTypeAdapter. Only the members the app calls.
 */
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
