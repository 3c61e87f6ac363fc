/*
 * Pairs an int size with a Bitmap.Config as a lookup key that hands itself back to its KeyPool
 * through release, so keys can be refilled and reused instead of newly allocated.
 */
package com.welravan.allformathdvideoplayer;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

public final class SizeConfigKey implements PoolableKey {
    /**
     * Public and mutable; changing size or config while the key sits in a hash map breaks lookup.
     */
    public int size;
    public Bitmap.Config config;
    public final KeyPool keyPool;

    public SizeConfigKey(KeyPool keyPool) {
        this.keyPool = keyPool;
    }

    @Override
    public final void release() {
        keyPool.offer(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof SizeConfigKey)) {
            return false;
        }
        SizeConfigKey other = (SizeConfigKey) o;
        return size == other.size && Util.bothNullOrEqual(config, other.config);
    }

    @Override
    public final int hashCode() {
        // With size 4 and a null config the hash is 124; a non-null config adds its own hash.
        int result = size * 31;
        if (config != null) {
            result += config.hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        return BitmapStrings.describe(size, config);
    }
}
