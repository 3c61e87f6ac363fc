/*
 * A linked segment whose one atomic int packs a pointer count in the bits from 16 up and a
 * cleaned-slot count below. The segment counts as removed once the packed value equals maxSlots,
 * meaning no pointers and every slot cleaned, and it is not the last segment. tryIncPointers
 * refuses a removed segment; release and tryDecPointers act on or report reaching that point.
 */
package com.welravan.allformathdvideoplayer;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public abstract class SegmentBase extends LinkedNode implements MarkerInterface2 {
    public static final AtomicIntegerFieldUpdater UPDATER = AtomicIntegerFieldUpdater.newUpdater(SegmentBase.class, "cleanedAndPointers");
    public final long index;
    // Pointer count in the bits from 16 up, cleaned slot count in the bits below
    private volatile int cleanedAndPointers;

    public SegmentBase(long index, SegmentBase previous, int pointers) {
        super(previous);
        this.index = index;
        // Example: 2 initial pointers give 131072, with a cleaned count of 0.
        this.cleanedAndPointers = pointers << 16;
    }

    public abstract void cancelSlot(int slot, CoroutineContext context);

    public abstract int maxSlots();

    public final boolean tryIncPointers() {
        AtomicIntegerFieldUpdater updater;
        while (true) {
            updater = UPDATER;
            int current = updater.get(this);
            // A removed segment is never given a new pointer; otherwise the CAS adding one pointer
            // (65536) retries until it wins.
            if (current == maxSlots() && (getNext() != null)) {
                return false;
            }
            if (updater.compareAndSet(this, current, current + 65536)) {
                return true;
            }
        }
    }

    public final void release() {
        // One more slot is counted as cleaned; when that makes the value equal maxSlots, the
        // segment calls remove itself.
        if (UPDATER.incrementAndGet(this) == maxSlots()) {
            remove();
        }
    }

    @Override // com.welravan.allformathdvideoplayer.MarkerInterface2
    public final boolean isRemoved() {
        return (UPDATER.get(this) == maxSlots()) && (getNext() != null);
    }

    public final boolean tryDecPointers() {
        // True when dropping this pointer leaves a segment that counts as removed; nothing is
        // unlinked here.
        return UPDATER.addAndGet(this, -65536) == maxSlots() && getNext() != null;
    }
}
