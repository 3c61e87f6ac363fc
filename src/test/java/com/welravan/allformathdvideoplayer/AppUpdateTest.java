package com.welravan.allformathdvideoplayer;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The in-app update. A class of its own: the Play library keeps its update manager,
 * bound to the first Application, for the whole process.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    // Play reports a downloaded update (its install-status broadcast); Play itself can't be reached
    // here, so the update checks fail and only this report drives the restart bar.
    @Test
    public void downloadedUpdateOffersARestart() {
        AppHost host = new AppHost();
        host.languageChosen("en");
        host.grantMediaPermissions();
        MainActivity main = (MainActivity) host.start();
        main.sendBroadcast(new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                .putExtra("package.name", main.getPackageName()).putExtra("install.status", 11));
        host.idle(500);
        TextView text = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("App Update Alomost done.", text.getText().toString());
        View restart = main.findViewById(com.google.android.material.R.id.snackbar_action);
        restart.performClick();
        host.idle(1000);
        assertNull("the install is asked of Play and the bar goes", main.findViewById(com.google.android.material.R.id.snackbar_text));
        assertTrue(main.fragmentManager.findFragmentByTag("videolist").isVisible());
    }
}
