package com.dradetix.android.entity.otc;

/**
 *  描述：资金
 */
public class FundBean {
    /**
     * Amounts are strings, so parse them before comparing or adding.
     */
    public String num;  //余额
    public String frozen_num;  //冻结数量
    public String total_num;  //总数
}
