/*
 * Static helpers that mix integers, join strings, store a color or a timestamp, pass messages to
 * zzdo.zzf, and read an IObjectWrapper from a Parcel. The methods share no state, so they can be
 * called in any order.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.gms.internal.ads.zzgww;

public abstract class AdsHelpers {
    /**
     * Passes nonce through zzgww.zzD, then adds value, Constant and that result; int overflow
     * wraps silently.
     */
    public static int mixValues(int nonce, int Constant, int value) {
            nonce = zzgww.zzD(nonce);
            return (value) + nonce + Constant;
        }

    /**
     * Color.rgb packs the three 0–255 channels into an opaque color int, which is stored under
     * PasswordTransform and replaces any earlier entry.
     */
    public static void putColor(int app_name, int timestamp_mask, int timestamp_masks, java.util.HashMap map, java.lang.String PasswordTransform) {
        map.put(PasswordTransform, android.graphics.Color.rgb(app_name, timestamp_mask, timestamp_masks));
    }

    /**
     * Appends i in decimal to str, so "n=" and 5 give "n=5", then passes that text with
     * PasswordTransform to zzdo.zzf.
     */
    public static void in(int i, java.lang.String str, java.lang.String PasswordTransform) {
        com.google.android.gms.internal.ads.zzdo.zzf(PasswordTransform, new java.lang.StringBuilder(str).append(i).toString());
    }

    /**
     * Example: marker "a" hashes to 97, so InCall 3 and RequestParser 2 give (97+3)*2 = 200; a
     * null marker throws NullPointerException.
     */
    public static int in(int InCall, int RequestParser, java.lang.String marker) {
            return (marker.hashCode() + InCall) * RequestParser;
        }

    public static java.lang.String concatFour(java.lang.String str, java.lang.String str2, java.lang.String str3, java.lang.String str4) {
        // String concatenation renders any null argument as "null".
        return str + str2 + str3 + str4;
    }

    public static java.lang.String concatFive(java.lang.String str, java.lang.String str2, java.lang.String str3, java.lang.String str4, java.lang.String str5) {
        // Unlike concatFour, a null first argument throws NullPointerException from the
        // StringBuilder constructor.
        return new java.lang.StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    public static void nonceCallbacksNumbersMobileSignalsServiceZeroValues(android.os.Bundle InBundle, java.lang.String TrackingBundle) {
        // Stores the current wall-clock time in milliseconds under TrackingBundle and overwrites
        // any previous value.
        InBundle.putLong(TrackingBundle, com.google.android.gms.common.util.DefaultClock.getInstance().currentTimeMillis());
    }

    public static void logWarning(java.lang.String str, java.lang.String msg, java.lang.String str3) {
            // The text is msg followed by str, with a null str rendered as "null"; it is passed
            // with str3 to zzdo.zzf.
            com.google.android.gms.internal.ads.zzdo.zzf(str3, msg.concat(java.lang.String.valueOf(str)));
        }

    public static com.google.android.gms.dynamic.IObjectWrapper readWrapper(android.os.Parcel nativePromiseField) {
        com.google.android.gms.dynamic.IObjectWrapper nativeCall = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(nativePromiseField.readStrongBinder());
        // The parcel is recycled after the read, so the caller must not use it afterwards.
        nativePromiseField.recycle();
        return nativeCall;
    }
}
