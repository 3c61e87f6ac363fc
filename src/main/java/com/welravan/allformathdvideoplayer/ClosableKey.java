package com.welravan.allformathdvideoplayer;

import java.io.Closeable;

public abstract class ClosableKey extends KeyedBase implements Closeable {

    static {
        // Runs once when the class is initialised, and fails at that point if KeyedBase.KEY is
        // null.
        ArgumentChecks.checkNotNullParameter(KeyedBase.KEY, "baseKey");
    }

}
