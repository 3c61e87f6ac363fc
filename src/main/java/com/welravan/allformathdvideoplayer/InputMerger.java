package com.welravan.allformathdvideoplayer;

public abstract class InputMerger {

    public static final int DEFAULT_VALUE;

    static {
        // DEFAULT_VALUE is always 0 and is set before the tag check runs.
        DEFAULT_VALUE = 0;
        // The log tag is built on class load and only null-checked.
        Preconditions.checkNotNull(
                ExecutorHolder.createTag("InputMerger"),
                "tagWithPrefix(\"InputMerger\")"
        );
    }
}
