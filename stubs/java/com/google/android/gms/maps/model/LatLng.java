/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served here.
 * A point on the map.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
