package com.welravan.allformathdvideoplayer;

import java.io.Closeable;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ClosableKey extends CoroutineDispatcher implements Closeable {

    static {
        // Runs once when the class is initialised, and fails at that point if
        // CoroutineDispatcher.Key is null.
        Intrinsics.checkNotNullParameter(CoroutineDispatcher.Key, "baseKey");
    }

}
