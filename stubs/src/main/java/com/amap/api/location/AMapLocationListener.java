/* Stand-in for AMap's location SDK (com.amap.api.location; a device service that can't be had here). */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
