/*
 * Wraps a PoiItem so it can travel between Android components as a Parcelable and be read as
 * address pieces and coordinates. Every getter reads through the one held PoiItem, and only
 * formatAddress tolerates it being null.
 */
package com.dradetix.android.entity.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;

public class CustomLocation implements Parcelable {

    private PoiItem mPoiItem;

    /**
     * Joins province, city, ad name, snippet and title with no separator, so pieces A, B, C, D, E
     * give ABCDE. A null piece appears as the text null, and a missing PoiItem gives an empty
     * string.
     */
    public String formatAddress() {
        if (getPoiItem() == null) return "";
        return getPoiItem().getProvinceName()
                + getPoiItem().getCityName()
                + getPoiItem().getAdName()
                + getPoiItem().getSnippet()
                + getPoiItem().getTitle();
    }

    /**
     * Builds a new two-element array with latitude first and longitude second. This method and the
     * getters below need mPoiItem, and here its LatLonPoint, to be set.
     */
    public double[] getLatLng() {
        return new double[]{mPoiItem.getLatLonPoint().getLatitude(), mPoiItem.getLatLonPoint().getLongitude()};
    }

    public String getAddress() {
        return mPoiItem.getTitle();
    }

    public String getProvinceName() {
        return mPoiItem.getProvinceName();
    }

    public String getCityName() {
        return mPoiItem.getCityName();
    }

    public String getAreaName() {
        return mPoiItem.getAdName();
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
        // Only the PoiItem is written, and the Parcel constructor reads it back with PoiItem's
        // class loader.
        parcel.writeParcelable(mPoiItem, i);
    }
}
