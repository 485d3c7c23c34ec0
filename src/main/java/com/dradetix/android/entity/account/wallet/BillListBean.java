/*
 * Describes one recharge or withdrawal entry, turning its raw codes into booleans and its
 * timestamp into display text.
 */
package com.dradetix.android.entity.account.wallet;

import com.dradetix.android.util2.DateUtils;

import java.io.Serializable;

/**
 * 充值、提现对象
 */
public class BillListBean implements Serializable {
    //主题 例如：充值
    private String content;
    //状态 1成功
    private int state;
    //创建时间
    private long create_time;
    //要充值的金额
    private String number;
    //1收入 2支出
    private int number_type;

    public String getContent() {
        return content;
    }

    /**
     * create_time is multiplied by 1000 before formatting, so the stored value is read as seconds,
     * e.g. 1000 becomes 1000000.
     */
    public String getCreate_time() {
        return DateUtils.formatDateTime(create_time * 1000);
    }

    public String getNumber() {
        return number;
    }

    public int getState() {
        return state;
    }

    /**
     * Any number_type other than 1 or 2 makes both isIncome and isPay return false.
     */
    public boolean isIncome() {
        return number_type == 1;
    }

    public boolean isPay() {
        return number_type == 2;
    }

    public boolean isSuccess() {
        return 1 == state;
    }
}
