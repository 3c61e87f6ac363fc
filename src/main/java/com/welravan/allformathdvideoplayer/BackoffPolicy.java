/*
 * Two backoff choices, exponential or linear, with no behaviour attached.
 */
package com.welravan.allformathdvideoplayer;

public enum BackoffPolicy {
    EXPONENTIAL,
    LINEAR
}
