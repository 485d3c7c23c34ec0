package com.dradetix.android.entity.otc;

/**
 * 描述：OTC资金数据
 */
public class OtcFundBean {

    public String balance; // 算力
    public String point; // 信用分
    public String agree; // 协议币
    public String credit; // 创世伙伴
    public String share; // 社区股权

    //充值、提现走该链接
    // 改成物理币：num，  冻结数量：frozen_num
    public FundBean sk;

    //转账调用该链接
    // 可用数量：num，  总数量：total_num
    public FundBean stcs;

    /**
     * The fuel fields mirror FundBean's num, frozen_num and total_num at the top level.
     */
    public String fuel; //物理币余额
    public String fuel_freeze; //物理币冻结数量
    public String total_fuel; //物理币-总数量

    public String point_freeze;  //信用分冻结
    public String point_mortgage;  //信用分抵押

    public int is_real_name;  //是否实名认证
}
