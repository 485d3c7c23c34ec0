package com.dradetix.android.entity.advert;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reads space from the key space_value, pos or space, and writes it as space_value.
 */
public class AdvertSpaceListBean {
    public long id;
    @SerializedName(alternate = {"pos","space"},value = "space_value")
    public String space;
}
