/*
 * Implements SleepDialogHost without adding any members of its own.
 */
package com.welravan.allformathdvideoplayer;

public final class NoOpCallback implements SleepDialogHost {
}
