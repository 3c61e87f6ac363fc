/*
 * Asks the system UserManager whether the calling user is currently in the unlocked state.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.os.UserManager;

public abstract class UserUnlockChecker {
    public static boolean isUserUnlocked2(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
