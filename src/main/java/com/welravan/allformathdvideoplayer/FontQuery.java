/*
 * Holds a provider authority, package and query fixed at construction, plus a typeface field that
 * starts null.
 */
package com.welravan.allformathdvideoplayer;

import android.graphics.Typeface;

public final class FontQuery {
    public final String providerAuthority;
    public final String providerPackage;
    public Typeface typeface;
    public final String query;

    public FontQuery(String str, String str2, String str3) {
        this.providerAuthority = str;
        this.providerPackage = str2;
        this.query = str3;
    }
}
