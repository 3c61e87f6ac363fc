/*
 * Value holder for a set of rollout assignments; its equality, hash and text all come from that
 * set alone.
 */
package com.welravan.allformathdvideoplayer;

import java.util.HashSet;

public final class RolloutsState {
    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsState) {
            HashSet hashSet = ((RolloutsState) obj).rolloutAssignments;
            if (this.rolloutAssignments.equals(hashSet)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with a constant keeps equal sets giving equal hashes; an empty HashSet hashes to 0,
        // so the result is 1000003.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
