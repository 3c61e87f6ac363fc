/*
 * One-method contract supplying the progress value the sort compares.
 */
package com.welravan.allformathdvideoplayer;

/**
 * An item that SortComparator mode 5 orders by its progress, highest first.
 */
public interface ProgressItem {
    int getProgress();
}
