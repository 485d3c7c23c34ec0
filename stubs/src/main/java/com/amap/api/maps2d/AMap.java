/* Stand-in for AMap's 2D map SDK (com.amap.api.maps2d; a map renderer that can't be had here): plain. */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** The map of one MapView: its markers and where the camera looks. Nothing is drawn. */
public final class AMap {

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private float cameraZoom = 10f;

    AMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
