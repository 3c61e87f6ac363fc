/*
 * Provides four shared StateToken constants covering each pairing of holder, either none or the
 * default ExecutorHolder, with a false or true flag.
 */
package com.welravan.allformathdvideoplayer;

public abstract class SentinelValues {

    public static final StateToken WITHOUT_HOLDER = new StateToken(null, false);

    public static final StateToken WITHOUT_HOLDER_FLAGGED = new StateToken(null, true);

    public static final StateToken WITH_DEFAULT_HOLDER;

    public static final StateToken WITH_DEFAULT_HOLDER_FLAGGED;

    static {
        // The default holder is read once here, so both holder-bearing tokens share that same
        // instance.
        ExecutorHolder holder = ExecutorHolder.defaultExecutor;
        WITH_DEFAULT_HOLDER = new StateToken(holder, false);
        WITH_DEFAULT_HOLDER_FLAGGED = new StateToken(holder, true);
    }
}
