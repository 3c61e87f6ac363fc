/*
 * Serves the calling thread's ThreadLocalRandom as the Random for RandomBase, with a Kotlin null
 * check on the result, so each thread gets its own generator.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomProvider extends RandomBase {
    @Override // com.welravan.allformathdvideoplayer.RandomBase
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNull(current, "current()");
        return current;
    }
}
