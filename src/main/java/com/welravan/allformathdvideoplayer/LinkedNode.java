/*
 * Lets threads append and unlink nodes without locks. Both links change only through atomic field
 * updaters. trySetNext appends by compare-and-set on an empty next. remove splices out runs of
 * removed nodes by pointing the nearest live neighbours at each other, and it retries while those
 * neighbours keep changing.
 */
package com.welravan.allformathdvideoplayer;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Node of a doubly linked list that several threads use at once. A subclass reports through
 * isRemoved when it is logically gone; remove then links its nearest live neighbours to each
 * other. The last node (no next) is never unlinked.
 */
public abstract class LinkedNode {
    private static final AtomicReferenceFieldUpdater NEXT = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, LinkedNode.class, "next");
    private static final AtomicReferenceFieldUpdater PREV = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, LinkedNode.class, "prev");
    private volatile LinkedNode next;
    private volatile LinkedNode prev;

    public LinkedNode(LinkedNode prev) {
        this.prev = prev;
    }

    public abstract boolean isRemoved();

    public final LinkedNode getNext() {
        return next;
    }

    /**
     * Appends value after this node; fails when another node was appended first.
     */
    public final boolean trySetNext(LinkedNode value) {
        return NEXT.compareAndSet(this, null, value);
    }

    public final void remove() {
        // Returning here keeps the tail linked even when isRemoved is true.
        if (next == null) {
            return;
        }
        while (true) {
            LinkedNode left = prev;
            // Walks back past removed nodes. left becomes null when there is no live node before
            // this one.
            while (left != null && left.isRemoved()) {
                left = left.prev;
            }
            LinkedNode right = next;
            // Walks forward past removed nodes but stops at the tail, so right is never null.
            while (right.isRemoved() && right.next != null) {
                right = right.next;
            }
            // A cleared prev stays cleared.
            while (true) {
                Object current = PREV.get(right);
                if (current == null || PREV.compareAndSet(right, current, left)) {
                    break;
                }
            }
            // When left is null there is no predecessor to relink, so only right's prev changes.
            if (left != null) {
                NEXT.set(left, right);
            }
            // Neighbours removed meanwhile are skipped on another pass.
            if (right.isRemoved() && right.next != null) {
                continue;
            }
            if (left != null && left.isRemoved()) {
                continue;
            }
            return;
        }
    }
}
