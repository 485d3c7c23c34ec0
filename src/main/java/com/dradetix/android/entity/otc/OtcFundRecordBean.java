package com.dradetix.android.entity.otc;

/**
 * OTC记录页面数据
 */
public class OtcFundRecordBean {

    public String content; // 备注
    /**
     * The quantity is text. Show it together with uint for the unit.
     */
    public String number; // 数量
    public String create_time; // 创建时间
    public String sign;  //标记（用来区分转入、转出）
    public String uint;  //单位
}
