// Stand-in for the Tencent location SDK (com.tencent.map.geolocation, not served by any registry): a position fix.
package com.tencent.map.geolocation;

import android.location.Location;

public class TencentLocation {
    public static final int ERROR_OK = 0;
    /** No provider is enabled, the permission is missing, or no fix came in time. */
    public static final int ERROR_UNKNOWN = 404;

    private final double latitude;
    private final double longitude;

    TencentLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
