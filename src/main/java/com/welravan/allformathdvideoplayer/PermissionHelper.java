package com.welravan.allformathdvideoplayer;

import androidx.core.app.ActivityCompat;

/**
 * The app's name for {@link ActivityCompat}: its callers use ActivityCompat's static permission
 * helpers (requestPermissions, shouldShowRequestPermissionRationale) through this class.
 */
public class PermissionHelper extends ActivityCompat {
}
