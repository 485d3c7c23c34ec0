package com.dradetix.android.entity.account;

import java.io.Serializable;

/**
 * : 申请认证列表
 */
public class CertificationListBean implements Serializable {

  public String status_name;  //状态过程信息
  public String benefit_content;
  public String info;
  public String require;
  public String benefit;
  public int status; //会员当前状态
  public int cer_status; //认证状态
  public String url;
  private String name;     //会员名称

  public String getName() {
    return name;
  }

  public String getRequire() {
    return require;
  }

  public String getRight() {
    return benefit;
  }
}
