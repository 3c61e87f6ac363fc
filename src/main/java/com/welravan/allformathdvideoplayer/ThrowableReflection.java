/*
 * Resolves addSuppressed once at class load, so callers only check for null before invoking it.
 */
package com.welravan.allformathdvideoplayer;

import java.lang.reflect.Method;

/**
 * Throwable.addSuppressed looked up once by reflection; null where the runtime lacks it.
 */
public final class ThrowableReflection {
    public static final Method addSuppressedMethod;

    static {
        Method method = null;
        try {
            // getMethod finds only public methods; a missing one leaves method null instead of
            // failing class loading.
            method = Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
        }
        addSuppressedMethod = method;
    }

    private ThrowableReflection() {
    }
}
