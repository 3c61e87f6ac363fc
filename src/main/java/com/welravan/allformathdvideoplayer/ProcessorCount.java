/*
 * Reads the runtime's available processor count once, when the class initializes.
 */
package com.welravan.allformathdvideoplayer;

public abstract class ProcessorCount {
    public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
}
