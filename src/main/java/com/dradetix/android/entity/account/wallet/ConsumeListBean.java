package com.dradetix.android.entity.account.wallet;

/**
 * Public-field consumption record; every value, amount included, is a string.
 */
public class ConsumeListBean {
    public String id;
    public String amount;
    public String created_at;
    public String subject;
    public String pay_type;
}
