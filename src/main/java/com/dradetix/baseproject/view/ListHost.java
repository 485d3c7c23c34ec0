/*
 * Screen contract for showing and hiding a loading indicator, with an optional event setup hook.
 */
package com.dradetix.baseproject.view;

/**
 * 能显示加载框的界面
 */
public interface ListHost {

    void showLoading(String info, boolean cancelable);

    void hideLoading();

    /**
     * 事件初始化
     */
    default void initEvents() {
    }
}
