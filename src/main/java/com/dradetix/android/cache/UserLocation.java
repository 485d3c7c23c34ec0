/*
 * Reads the user's cached city and coordinates from DataCacheUtils and substitutes fixed defaults
 * when nothing is stored.
 */
package com.dradetix.android.cache;

import android.text.TextUtils;

import com.dradetix.baseproject.utils.DataCacheUtils;

public class UserLocation {
    private static UserLocation instance;

    public UserLocation() {
    }

    public static UserLocation getInstance() {
        if (instance == null) {
            synchronized (UserLocation.class) {
                if (instance == null) {
                    instance = new UserLocation();
                }
            }
        }
        return instance;
    }

    public String getCity() {
        String city = DataCacheUtils.getInstance().getString("user_location_city");
        // TextUtils.isEmpty treats both null and "" as empty, so a missing key falls back to the
        // default city.
        if (TextUtils.isEmpty(city)) {
            city = "北京市";
        }
        return city;
    }

    public String[] getLatLng(){
        String  lat=DataCacheUtils.getInstance().getString("user_location_lat");
        String  lng=DataCacheUtils.getInstance().getString("user_location_lng");
        // Defaults apply only when both values are empty; if just one is stored, the array holds
        // that value and the other as read.
        if (TextUtils.isEmpty(lat) && TextUtils.isEmpty(lng)){
            lat="39.9";
            lng="116.3";
        }
        return new String[]{lat,lng};
    }



}
