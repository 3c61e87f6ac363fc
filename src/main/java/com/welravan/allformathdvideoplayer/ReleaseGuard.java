/*
 * Volatile flag that makes checks fail with IllegalStateException once something is marked
 * released.
 */
package com.welravan.allformathdvideoplayer;

public final class ReleaseGuard {
    public volatile boolean released = false;

    public final void checkNotReleased() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
