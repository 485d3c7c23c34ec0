package com.dradetix.android.entity.otc;

/**
 * 描述：添加收款方式
 */
public class AddIncomeWayReq {

    /**
     * Holds the same numeric codes as charge_method, sent as the payment type.
     */
    public int type;  //charge_method一样
    public String account; //账户
    public String realName;  //姓名
    public String password; //交易密码
    public String image;  //用户上传二维码
    public String bank_id;  //银行ID（城市）
    public String bankadd;  //开户行（支行）

}
