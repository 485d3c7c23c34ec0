package com.dradetix.android.entity.account.wallet;

import com.dradetix.android.util2.DateUtils;

/**
 * Consumption entry whose private create_time is exposed only as text, formatted after scaling
 * seconds by 1000.
 */
public class ConsumeTypeListBean {
    public String id;
    public String content;
    public double number;
    public int number_type;
    private long create_time;

    public String getCreatedTime() {
        return DateUtils.formatDateTime(create_time * 1000);
    }
}
