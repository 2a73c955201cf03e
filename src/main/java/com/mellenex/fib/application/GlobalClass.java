package com.mellenex.fib.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The application: keeps the screen in front and the last known location. */
public class GlobalClass extends Application {

    public static Activity currentActivity;
    public static double latitude;
    public static double longitude;
    public static FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /** Keeps the device's last known location where the app may read it (the locator's "near you"). */
    public static void locate(Context context) {
        if (context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                latitude = last.getLatitude();
                longitude = last.getLongitude();
                return;
            }
        }
    }
}
