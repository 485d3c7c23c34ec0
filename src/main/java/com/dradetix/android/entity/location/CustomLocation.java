package com.dradetix.android.entity.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;

public class CustomLocation implements Parcelable {

    private PoiItem mPoiItem;

    /**
     * Joins five PoiItem values with no separator between them. Returns an empty string when no
     * PoiItem is set.
     */
    public String formatAddress() {
        if (getPoiItem() == null) return "";
        return getPoiItem().d()
                + getPoiItem().b()
                + getPoiItem().a()
                + getPoiItem().e()
                + getPoiItem().f();
    }

    /**
     * This and the getters below need a non-null PoiItem. Each call returns a new two-element
     * array.
     */
    public double[] getLatLng() {
        return new double[]{mPoiItem.c().a(), mPoiItem.c().b()};
    }

    public String getAddress() {
        return mPoiItem.f();
    }

    public String getProvinceName() {
        return mPoiItem.d();
    }

    public String getCityName() {
        return mPoiItem.b();
    }

    public String getAreaName() {
        return mPoiItem.a();
    }

    public CustomLocation(PoiItem poiItem) {
        mPoiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return mPoiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        mPoiItem = poiItem;
    }

    /**
     * Must read exactly what writeToParcel writes. A null PoiItem comes back as null.
     */
    protected CustomLocation(Parcel in) {
        mPoiItem = in.readParcelable(PoiItem.class.getClassLoader());
    }

    public static final Creator<CustomLocation> CREATOR = new Creator<CustomLocation>() {
        @Override
        public CustomLocation createFromParcel(Parcel in) {
            return new CustomLocation(in);
        }

        @Override
        public CustomLocation[] newArray(int size) {
            return new CustomLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(mPoiItem, i);
    }
}
