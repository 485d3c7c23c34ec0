package com.dradetix.android.entity;

import com.google.gson.annotations.SerializedName;

public class SimpleData {
  @SerializedName(value = "data_value", alternate = {"rand_number", "sms_mark", "order_id",
      "shop_id", "price", "other_user_id"})
  private String data;

  public String getData() {
    return data;
  }
}
