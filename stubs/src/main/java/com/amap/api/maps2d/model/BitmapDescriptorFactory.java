/* Stand-in for AMap's 2D map SDK (com.amap.api.maps2d; a map renderer that can't be had here): plain. */
package com.amap.api.maps2d.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /** The default pin, tinted by hue (0 is red). */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
