/*
 * Launch screen that resets shared ad and rating state, optionally preloads videos and a native
 * ad, and then leaves through delayed AdTimeoutRunnable tasks. onCreate styles the window, resets
 * static flags in OpenSplashAds, AdState and AppUtils, and sets the rate-dialog flag from
 * preferences. It then starts the ad-data fetch and a 4-second timer through startSplashTimer.
 * When online it either registers an OpenSplashAds instance for app-open ads or posts runnable 7
 * after 2 seconds, and when offline it posts runnable 8. onPause removes the pending timer task
 * and sets pausedForResume, and onResume reposts the task or restarts the timer depending on
 * whether ad ids have loaded.
 */
package com.welravan.allformathdvideoplayer;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.welravan.allformathdvideoplayer.ads.App;
import com.welravan.allformathdvideoplayer.ads.OpenSplashAds;
import com.welravan.allformathdvideoplayer.ads.adsData.AdsKeyGet;

public class SplashActivity extends BaseActivity {
    /**
     * Holds the most recently created splash screen, assigned in onCreate.
     */
    public static SplashActivity instance;
    /**
     * Timer task posted by startSplashTimer, kept so that onPause can remove it and onResume can
     * post it again.
     */
    public AdTimeoutRunnable timerRunnable;
    public Handler timerHandler;

    static {
        new Handler();
    }

    public Dialog progressDialog;

    public LottieAnimationView animationView;
    /**
     * Static flag that onPause sets and onResume consumes, so a return to the screen can be told
     * apart from the first start. onCreate resets it to false.
     */
    public static boolean pausedForResume = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            android.view.Window w = getWindow();
            w.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.TRANSPARENT);
            w.setNavigationBarColor(Color.TRANSPARENT);
            w.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_bg));
            final View decorView1 = getWindow().getDecorView();
            // Clearing the light-bar bits makes the status and navigation icons light over the
            // transparent bars and the background drawable.
            decorView1.setSystemUiVisibility(decorView1.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            decorView1.setSystemUiVisibility(decorView1.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        App.analytics.logEvent(new Bundle(), "SplashAct_onCreate");
        animationView = findViewById(R.id.m_animation);
        instance = this;
        OpenSplashAds.isShowing = false;
        OpenSplashAds.splashShown = false;
        OpenSplashAds.appOpenAd = null;
        // These counters and flags are static and outlive this activity, so every onCreate resets
        // them to fixed starting values, such as a 40000 ms ad interval and a click threshold of
        // 4.
        AdState.clickCounter = 1;
        AdState.adIntervalMillis = 40000;
        AdState.clickThreshold = 4;
        AdState.isAdShowing = false;
        AdState.backPressCount = 0;
        AdState.openCount = 0;
        AdState.isAdLoading = false;
        AdState.isAdLoaded = false;
        AppUtils.adShowing = false;
        AppUtils.adLoading = false;
        pausedForResume = false;
        AdsKeyGet.adsidisload = false;
        // Unless mvpemrate is set, the rate dialog stays hidden on the first launch and shows on
        // later ones. On a fresh install the default 1 is read, so the flag is false and 2 is
        // written. On the next launch 2 is read, so showRateDialog becomes true.
        if (!PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).getBoolean("mvpemrate", false)) {
            if (PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).getInt("mvponerate", 1) == 2) {
                AppUtils.showRateDialog = true;

            } else {
                AppUtils.showRateDialog = false;
                SharedPreferences.Editor oneprofile = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).edit();
                oneprofile.putInt("mvponerate", 2);
                // commit writes synchronously, so the value is stored before the rest of onCreate
                // runs.
                oneprofile.commit();
            }
        } else {
            AppUtils.showRateDialog = false;
        }
        // API 33 and later check the separate media permissions plus notifications, while earlier
        // versions check the older storage pair. Videos are preloaded only when every permission
        // in the applicable set is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A result other than 0 means the permission is missing, because PERMISSION_GRANTED is
            // 0.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != 0 || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != 0 || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) != 0 || ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != 0) {
                // Permissions missing: videos are not preloaded
            } else {
                VideoLoadTask videoLoadTask = new VideoLoadTask(this);
                videoLoadTask.execute();

            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != 0 || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                // Permissions missing: videos are not preloaded
            } else {
                VideoLoadTask videoLoadTask = new VideoLoadTask(this);
                videoLoadTask.execute();

            }
        }

        ActionMessageHandler handlerCallback = new ActionMessageHandler(this, 4);
        new Handler(handlerCallback);
        // The native ad is preloaded only while umvpsetvalueee is unset and AppUtils.nativeEnabled
        // equals "yes".
        if (!PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).getBoolean("umvpsetvalueee",
                false)) {
            if (AppUtils.nativeEnabled.equals("yes")) {
                LanguageActivity.loadNativeAd(SplashActivity.this, AppUtils.nativeAdUnitId1);
            }
        }
        // The timer starts before the connectivity check, so the 4-second task is posted on both
        // the online and the offline path.
        startSplashTimer();
        boolean isOnline = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // connected to the internet
            isOnline = activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
        } catch (Exception e) {
            // Any failure while reading network state leaves isOnline false, which sends the
            // launch down the offline path.
            e.printStackTrace();
        }
        if (isOnline) {

            AnalyticsLogger.logEvent(App.analytics, "SplashAct_Online_Users");
            // With app-open ads enabled, a new OpenSplashAds is published in its static fields and
            // registered for both activity and process lifecycle events. The method then returns
            // without posting a 2-second runnable, so only the 4-second timer is left pending
            // here.
            if (AppUtils.appOpenEnabled.equals("yes")) {
                App app = App.instance;
                OpenSplashAds ads = new OpenSplashAds();
                ads.handler = null;
                OpenSplashAds.instance = ads;
                OpenSplashAds.app = app;
                app.registerActivityLifecycleCallbacks(ads);
                ProcessLifecycleOwner.get().getLifecycle().addObserver(ads);
                return;
            }
            // Without app-open ads, runnable 7 is posted after 2000 ms, which is before the 4000
            // ms timer task fires.
            new Handler().postDelayed(new AdTimeoutRunnable(7), 2000);
            return;
        }

        App.analytics.logEvent(new Bundle(), "SplashAct_Offline_Users");
        // Offline launches post runnable 8 after 2000 ms.
        new Handler().postDelayed(new AdTimeoutRunnable(8), 2000);

    }

    public final void startSplashTimer() {

        App.analytics.logEvent(new Bundle(), "SplashAct_starttimer");

        // A finishing activity gets no dialog, no ad-data request and no timer.
        if (isFinishing()) return;

        progressDialog = new Dialog(this);

        // Starts loading ad configuration. onResume later reads AdsKeyGet.adsidisload, which
        // onCreate reset to false.
        AdsKeyGet.LoadAdsData(this);

        timerHandler = new Handler();
        timerRunnable = new AdTimeoutRunnable(9);
        // Runnable 9 fires after 4000 ms unless onPause removes it first.
        timerHandler.postDelayed(timerRunnable, 4000);
    }

    @Override
    public final void onBackPressed() {
        AnalyticsLogger.logEvent(App.analytics, "SplashAct_onBack");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AnalyticsLogger.logEvent(App.analytics, "SplashAct_onDestroy");
        // Drops the static app-open ad reference when the screen is destroyed.
        OpenSplashAds.appOpenAd = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        AnalyticsLogger.logEvent(App.analytics, "SplashAct_onpause");

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Mark that we've been paused for resume
        pausedForResume = true;

        // Only cancel the timer, don't reset ad states
        if (timerHandler != null && timerRunnable != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent(App.analytics, "SplashAct_onResume");

        // If we were paused and are now resuming
        if (pausedForResume) {
            // Cleared first, so a later resume without a pause before it does nothing.
            pausedForResume = false;

            // Check if we have valid ad data
            if (AdsKeyGet.adsidisload) {
                // Restart the timer if we have valid ad data
                if (timerHandler != null && timerRunnable != null) {
                    // When ad ids are loaded, the same task is posted again with a shorter 3000 ms
                    // delay instead of 4000 ms.
                    timerHandler.postDelayed(timerRunnable, 3000);
                } else {
                    // If either field is null, for example because startSplashTimer returned early
                    // on a finishing activity, no timer exists, so a new one is started.
                    startSplashTimer();
                }
            } else {
                // If ad data wasn't loaded, restart from scratch
                startSplashTimer();
            }
        }
    }


}
