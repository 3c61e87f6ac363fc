/*
 * Checks under Robolectric that the launcher intent names SplashActivity, and that starting the
 * app finishes the splash and opens the language screen.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app starts from its launcher. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsTheSplashWhichMovesOn() {
        AppHost host = new AppHost();
        Intent launcher = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        Activity shown = host.start();
        assertTrue("the splash finished", SplashActivity.instance.isFinishing());
        // No language was chosen here, so leaveSplash picks LanguageActivity before it checks the
        // media permissions.
        assertTrue("a fresh install goes on to the language screen", shown instanceof LanguageActivity);
    }
}
