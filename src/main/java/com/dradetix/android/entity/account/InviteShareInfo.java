package com.dradetix.android.entity.account;

import java.io.Serializable;

public class InviteShareInfo implements Serializable {

  public String user_code;
  public String user_url;
  public String short_url;
  public String cable_code;
  public String cable_code_url;
  public String user_msg;
  public String code_img;
  public String reward_msg1;
  public String reward_msg2;
}
