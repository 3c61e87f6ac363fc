package com.welravan.allformathdvideoplayer;

import java.util.Random;

public final class RandomProvider extends RandomBase {

    public final RandomThreadLocal randomStorage = new RandomThreadLocal(0);

    @Override
    public final Random getRandom() {
        Object value = randomStorage.get();
        // Fails at once if storage yields null, rather than returning a null Random.
        Preconditions2.checkNotNull(value, "implStorage.get()");
        return (Random) value;
    }
}
