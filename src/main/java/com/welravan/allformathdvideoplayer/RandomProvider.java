/*
 * Hands out the Random held in randomStorage by casting the stored value; a null value fails
 * Kotlin's not-null check instead of being returned.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class RandomProvider extends RandomBase {

    public final RandomThreadLocal randomStorage = new RandomThreadLocal(0);

    @Override
    public final Random getRandom() {
        Object value = randomStorage.get();
        Intrinsics.checkNotNull(value, "implStorage.get()");
        return (Random) value;
    }
}
