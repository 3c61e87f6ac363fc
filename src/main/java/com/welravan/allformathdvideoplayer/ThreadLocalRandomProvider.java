package com.welravan.allformathdvideoplayer;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomBase {
    @Override // com.welravan.allformathdvideoplayer.RandomBase
    public final Random currentRandom() {
        // The instance belongs to the calling thread. Fetch it again on each use and do not hand
        // it to another thread.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Preconditions.checkNotNull(current, "current()");
        return current;
    }
}
