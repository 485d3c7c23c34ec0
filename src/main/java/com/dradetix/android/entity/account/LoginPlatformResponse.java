package com.dradetix.android.entity.account;

/**
 * : 用户登录平台响应结果
 */
public class LoginPlatformResponse {
  public String token;
}
