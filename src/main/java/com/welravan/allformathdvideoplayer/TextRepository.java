/*
 * Holder whose AtomicReference lets threads read and replace the latest StoredText without
 * locking.
 */
package com.welravan.allformathdvideoplayer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the latest stored text; currentState is null until a text is set.
 */
public final class TextRepository {
    public final AtomicReference<StoredText> currentState = new AtomicReference<>();
}
