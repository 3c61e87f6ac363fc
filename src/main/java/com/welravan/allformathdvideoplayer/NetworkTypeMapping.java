/*
 * Builds a table, filled once when the class loads, that gives each NetworkType constant a fixed
 * case number from 1 to 5. A switch on the table entry therefore depends on these numbers and not
 * on the enum's declaration order.
 */
package com.welravan.allformathdvideoplayer;

import androidx.work.NetworkType;

// Lookup table used by switch statements over NetworkType.
public abstract class NetworkTypeMapping {
    /**
     * Indexed by NetworkType ordinal; a constant not assigned below keeps the default 0.
     */
    public static final int[] NETWORK_REQUIREMENT_ORDINALS = new int[NetworkType.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError and skips only that one entry.
        try {
            NETWORK_REQUIREMENT_ORDINALS[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NETWORK_REQUIREMENT_ORDINALS[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            NETWORK_REQUIREMENT_ORDINALS[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            NETWORK_REQUIREMENT_ORDINALS[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            NETWORK_REQUIREMENT_ORDINALS[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
