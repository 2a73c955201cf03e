/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served here.
 * A marker's icon: here only its hue.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
