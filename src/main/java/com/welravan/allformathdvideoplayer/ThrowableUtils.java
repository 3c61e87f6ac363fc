/*
 * Helpers that attach a suppressed exception through a reflected method and create a
 * RandomProvider.
 */
package com.welravan.allformathdvideoplayer;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public class ThrowableUtils {
    /**
     * Null arguments fail Kotlin's parameter checks. When ThrowableReflection.addSuppressedMethod
     * is null nothing is attached. Any failure, including one from the reflected call, is rethrown
     * unchanged through sneakyThrow.
     */
    public void suppress(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = ThrowableReflection.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Random createBackend() {
        return new RandomProvider();
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
