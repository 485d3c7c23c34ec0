package com.dradetix.android.entity;

/**
 * 当前APP版本及更新信息
 */
public class AndroidVersionBean {
  public int id;
  public String type;
  public String description;
  public String version;
  public String link;
  public int version_code;
  public int is_forced;
  public String updated_at;
  public String created_at;

}
