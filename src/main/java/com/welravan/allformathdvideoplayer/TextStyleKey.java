/*
 * Value holding a list of parts, a character, a weight and two strings; hashCode is built only
 * from the character and the two strings.
 */
package com.welravan.allformathdvideoplayer;

import java.util.ArrayList;

public final class TextStyleKey {
    public final ArrayList parts;
    public final char letter;
    public final double weight;
    public final String first;
    public final String second;

    public TextStyleKey(ArrayList arrayList, char c, double d, String str, String str2) {
        this.parts = arrayList;
        this.letter = c;
        this.weight = d;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final int hashCode() {
        char c = this.letter;
        String str = this.second;
        String str2 = this.first;
        return combineHash(c, str, str2);
    }

    public static int combineHash(char c, String str, String str2) {
        int hash = AdsHelpers.in(c * 31, 31, str);
        // first must be non-null, since its hashCode is called directly; parts and weight never
        // affect the hash.
        return str2.hashCode() + hash;
    }
}
