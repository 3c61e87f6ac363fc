/*
 * A segment node that always answers as itself, never removed and always active, with fixed
 * results for each ActiveState query.
 */
package com.welravan.allformathdvideoplayer;

public final class ActiveSemaphoreNode extends SegmentNodeBase implements ActiveState {
    @Override
    public final ActiveSemaphoreNode asNode() {
        return this;
    }

    @Override
    public final boolean isRemoved() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
