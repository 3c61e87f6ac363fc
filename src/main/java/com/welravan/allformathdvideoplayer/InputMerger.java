package com.welravan.allformathdvideoplayer;

import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;

public abstract class InputMerger {

    public static final int DEFAULT_VALUE;

    static {
        // DEFAULT_VALUE is always 0 and is set before the tag check runs.
        DEFAULT_VALUE = 0;
        // The log tag is built on class load and only null-checked.
        Intrinsics.checkNotNull(
                Logger.tagWithPrefix("InputMerger"),
                "tagWithPrefix(\"InputMerger\")"
        );
    }
}
