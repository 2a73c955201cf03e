/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served here.
 * The map's gesture and control settings, kept as set.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    public boolean zoomGesturesEnabled;
    public boolean zoomControlsEnabled;

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
