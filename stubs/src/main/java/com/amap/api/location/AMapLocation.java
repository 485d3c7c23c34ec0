/*
 * Stand-in for AMap's location SDK (com.amap.api.location; a device service that can't be had
 * here): one location fix with its address parts.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String cityCode = "";
    private String city = "";
    private String poiName = "";
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
