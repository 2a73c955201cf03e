package com.mellenex.fib.application;

import android.app.Activity;
import android.app.Application;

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
}
