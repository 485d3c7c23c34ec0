package com.dradetix.android.entity.account;

/**
 * : 交易商团队信息
 */
public class OtcTeamInfoBean {
  public String team_count;
  public String team_direct;
  public String agree;
  public String next_level;
  public String inviter_name;
  public String inviter_phone;
  public String inviter_certification;
  public String certification_info;
  public String name;
  public String avatar;
  public String vip_grade_info;
  public String require_vip;
  public String real_name_count;
  public String no_real_name_count;
  public String inviter_avatar;
  public String inviter_vip_grade;

  public double community_agree;      //社群同意用户数
  public int config_vip;              //升级VIP要求等级
  public int need_direct;             //还需直推人数
  public double need_agree;           //还需安票数
  public int config_direct;           //要求直推数
  public double config_agree;         //列要求总安票数
  public double config_community_agree_num;   //要求大社群同意用户数
  public int need_vip;
}
