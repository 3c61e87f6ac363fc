/*
 * Application subclass that fills its static fields in onCreate, so code anywhere can reach the
 * app, analytics and the equalizer preferences without a Context.
 */
package com.welravan.allformathdvideoplayer.ads;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The Application. It keeps the process-wide instance, the analytics that the screens log to and
 * the equalizer settings, which the screens read under four names.
 */
public class App extends Application {
    public static App instance;
    public static FirebaseAnalytics analytics;
    public static SharedPreferences preferences;
    public static SharedPreferences equalizerPreferences;
    public static SharedPreferences eqPreferences;
    public static SharedPreferences sharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // These stay null until onCreate runs; Android runs it before any activity, service or
        // receiver of the app is created.
        instance = this;
        analytics = FirebaseAnalytics.getInstance(this);
        // One equalizer file: the preset ("s_position"), the band levels ("level1" + band) and the
        // boosts ("BaseBoost", "VirtualBoost") are written and read together.
        preferences = getSharedPreferences("equalizer", MODE_PRIVATE);
        // All four names hold the same SharedPreferences object, so a write through one is seen
        // through the others.
        equalizerPreferences = preferences;
        eqPreferences = preferences;
        sharedPreferences = preferences;
    }
}
