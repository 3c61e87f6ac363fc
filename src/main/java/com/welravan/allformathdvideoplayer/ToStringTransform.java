/*
 * Stateless mapping used once per entry, hence the single INSTANCE.
 */
package com.welravan.allformathdvideoplayer;

import androidx.datastore.preferences.core.Preferences;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Formats one preference entry for MutablePreferences.toString: two spaces, the key's name,
 * " = " and the value.
 */
public final class ToStringTransform implements Function1 {
    public static final ToStringTransform INSTANCE = new ToStringTransform();

    private ToStringTransform() {
    }

    @Override
    public Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // For key volume and value 5 it gives "  volume = 5"; an argument that is not an entry
        // with a Preferences.Key throws ClassCastException.
        return "  " + ((Preferences.Key) entry.getKey()).getName() + " = " + entry.getValue();
    }
}
