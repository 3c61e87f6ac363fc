package com.welravan.allformathdvideoplayer;

import androidx.core.content.ContextCompat;

/**
 * The app's name for {@link ContextCompat}: its callers use ContextCompat's static helpers
 * (checkSelfPermission, getColor, getDrawable) through this class.
 */
public class ContextHelper extends ContextCompat {
}
