/*
 * Declares an empty interface with no methods in the app package.
 */
package com.welravan.allformathdvideoplayer;

public interface SleepDialogHost {
}
