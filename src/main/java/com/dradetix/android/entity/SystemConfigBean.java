package com.dradetix.android.entity;

import java.io.Serializable;

/**
 * : 系统配置
 */
public class SystemConfigBean implements Serializable {

  private static final long serialVersionUID = -2767044631905981596L;
  private boolean auto_ad_click;              //自动点击功能
  private int auto_ad_click_pr;               //广告自动点击概率
  private String im_helper_user;              //小助手
  private boolean cashes_switch;              //提现开关
  private boolean recharge_switch;            //充值开关
  private boolean sim_verify;                 //实名认证开关
  private int limit;

  public int getAuto_ad_click_pr() {
    return auto_ad_click_pr;
  }

  public boolean isAutoAdClick() {
    return auto_ad_click;
  }

  public String getNewImHelper() {
    return im_helper_user;
  }

  public boolean isCashOpen() {
    return cashes_switch;
  }

  public boolean isRechargeOpen() {
    return recharge_switch;
  }

  public boolean isSim_verify() {
    return sim_verify;
  }

  public int getLimit() {
    return limit;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }
  public static int getRatio(){
    return 1;
  }
}
