/*
 * Groups a user's receiving methods into separate bank, Alipay and WeChat lists.
 */
package com.dradetix.android.entity.otc;

import java.util.List;

/**
 *  描述：收款方式分组集合
 */
public class IncomeWayGroupBean {

    //0微信，1支付宝，2银行卡
    public List<IncomeWayListBean> bank;
    public List<IncomeWayListBean> alipay;
    public List<IncomeWayListBean> wechat;
}
