package com.mellenex.fib.application;

import android.app.Activity;
import android.app.Application;

/** The application: keeps the screen in front and the last known location. */
public class GlobalClass extends Application {

    public static Activity currentActivity;
    public static double latitude;
    public static double longitude;
}
