/*
 * Being a CancellationException, it is taken by coroutines as an ordinary cancellation rather than
 * a failure; transient keeps owner out of Java serialization.
 */
package com.welravan.allformathdvideoplayer;

import java.util.concurrent.CancellationException;

/**
 * Thrown by a flow step to end the collection early; owner is the step that threw it, so the
 * collector can tell its own stop from others.
 */
public final class Stop extends CancellationException {
    public final transient Object owner;

    public Stop(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
