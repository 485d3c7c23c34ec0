/*
 * Groups three separate GoodsListBean lists as public fields; any list left unassigned stays null.
 */
package com.dradetix.android.entity.goods;

import java.util.List;

/**
 * ClassName: GoodsGroupBean
 */
public class GoodsGroupBean {

    public List<GoodsListBean> special;
    public List<GoodsListBean> hot;
    public List<GoodsListBean> recommend;
}
