/*
 * Offers only unlock, which loops on compare-and-set and rereads the owner on each try. A
 * concurrent change therefore never lets it clear an owner it did not check.
 */
package com.welravan.allformathdvideoplayer;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lock whose current owner is kept in the owner field, which stateUpdater reads and writes
 * atomically; null means no owner.
 */
public class PlaybackContinuation {
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(PlaybackContinuation.class, Object.class, "owner");
    public volatile Object owner;

    /**
     * Clears the owner. A non-null expected owner must be the current one, else
     * IllegalStateException is thrown.
     */
    public void unlock(Object expected) {
        while (true) {
            Object current = owner;
            // Example: with owner A, unlock(B) throws, while unlock(null) clears any owner, even
            // when none is set.
            if (expected != null && current != expected) {
                throw new IllegalStateException("This mutex is locked by " + current + ", but " + expected + " is expected");
            }
            if (stateUpdater.compareAndSet(this, current, null)) {
                return;
            }
        }
    }
}
