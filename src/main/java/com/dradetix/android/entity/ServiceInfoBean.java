package com.dradetix.android.entity;

/**
 * : 客服信息
 */
public class ServiceInfoBean {

  public String service_tel;      //客服电话
  public String service_wechat;   //客服微信
}
