package com.dradetix.android.entity.account;

import java.io.Serializable;

/**
 * : 认证凭证 token
 */
public class AuthBean implements Serializable {

  private String access_token;
  private String sns_access_token;
  private String shop_access_token;
  private String user_code = "";
  private UserInfoBean user;
  private long user_id;

  public String getToken() {
    return access_token == null ? "access_token" : access_token;
  }

  public void setToken(String access_token) {
    this.access_token = access_token;
  }

  public String getSns_token() {
    return sns_access_token == null ? "sns_token" : sns_access_token;
  }

  public void setSnsToken(String sns_access_token) {
    this.sns_access_token = sns_access_token;
  }

  public String getShop_token() {
    return shop_access_token == null ? "shop_token" : shop_access_token;
  }

  public void setShopToken(String shop_access_token) {
    this.shop_access_token = shop_access_token;
  }

  public long getUser_id() {
    return user != null ? user.getUser_id() : user_id;
  }

  public void setUser_id(long user_id) {
    this.user_id = user_id;
  }

  public UserInfoBean getUser() {
    return user;
  }

  public void setUser(UserInfoBean user) {
    this.user = user;
  }
}
