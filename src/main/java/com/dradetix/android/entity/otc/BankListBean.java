/*
 * Describes one bank option in a list, with a selection flag.
 */
package com.dradetix.android.entity.otc;

/**
 * 描述：银行列表
 */
public class BankListBean {
    public String id;
    public String logo;
    public String name;
    public boolean selected;
}
