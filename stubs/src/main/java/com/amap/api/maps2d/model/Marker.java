/* Stand-in for AMap's 2D map SDK (com.amap.api.maps2d; a map renderer that can't be had here): plain. */
package com.amap.api.maps2d.model;

public final class Marker {

    private LatLng position;

    public Marker(MarkerOptions options) {
        this.position = options.position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
