/*
 * Holds the default mode value; loading the class fetches a logger named after it.
 */
package com.welravan.allformathdvideoplayer;

import java.util.logging.Logger;

public abstract class PlayerConstants {
    public static final int DEFAULT_MODE = 0;

    static {
        Logger.getLogger(PlayerConstants.class.getName());
    }
}
