/*
 * Launches the app from its launcher intent, prints every new screen it reaches, and can tap views
 * by id between screens. Three system properties steer it: `launcher.grant` answers permission
 * requests, `launcher.clicks` lists ids to tap, and `launcher.starts` sets how many launches run.
 * Each intent is opened and printed. The queued taps then run until one opens another activity,
 * which `settle` returns and the outer loop opens next. Taps left in the queue carry over to the
 * next launch.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * Starts the app the way its host does it here (see AppHost): Robolectric creates the Application
 * from the manifest, the launcher intent starts SplashActivity, the main looper runs and every
 * activity the app starts is followed; each screen reached is printed (activity and visible texts).
 * Run: mvn -B -ntp test -Dtest=AppLauncher [-Dlauncher.grant=true] [-Dlauncher.clicks=id,id,...]
 * [-Dlauncher.starts=2]. grant answers the system permission request with Allow; clicks taps the views
 * with these resource ids, in order, as each appears; starts launches the app again after the first run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        AppHost host = new AppHost();
        // `Boolean.getBoolean` is true only when the property is exactly "true" (ignoring case),
        // so an absent or misspelled value means no grant.
        host.grantRequests = Boolean.getBoolean("launcher.grant");
        Deque<String> clicks = new ArrayDeque<>();
        String clickList = System.getProperty("launcher.clicks", "");
        if (!clickList.isEmpty()) {
            // Ids are split on commas without trimming, so "a, b" queues " b", which matches no
            // resource and stops the tapping there.
            clicks.addAll(Arrays.asList(clickList.split(",")));
        }
        // The default of one gives a single launch, and a non-numeric value also falls back to it.
        int starts = Integer.getInteger("launcher.starts", 1);
        host.onShown = () -> print(host);
        for (int run = 1; run <= starts; run++) {
            System.out.println("== start " + run);
            Intent next = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
            while (next != null) {
                host.open(next);
                print(host);
                next = null;
                // A failed tap leaves its id at the head of the queue and ends both loops for this
                // launch, so the next launch retries it once its view can appear.
                while (!clicks.isEmpty() && next == null && tap(host, clicks.peek())) {
                    System.out.println("   (tap " + clicks.poll() + ")");
                    next = host.settle();
                    if (next == null) {
                        print(host);
                    }
                }
            }
        }
    }

    /**
     * Static and never reset, so a relaunch that lands on an identical screen prints nothing.
     */
    private static String printed;

    /** Prints the screen when it shows something new. */
    private static void print(AppHost host) {
        String screen = host.describe();
        if (!screen.equals(printed)) {
            System.out.println(screen);
            printed = screen;
        }
    }

    /**
     * `getIdentifier` returns 0 for an unknown name, and any click without a handler makes
     * `performClick` return false; either way the tap counts as not done.
     */
    private static boolean tap(AppHost host, String idName) {
        int id = host.app.getResources().getIdentifier(idName, "id", host.app.getPackageName());
        View view = id == 0 ? null : host.find(id);
        return view != null && view.isShown() && view.performClick();
    }
}
