/*
 * One callback method, so a lambda can receive each outcome.
 */
package com.welravan.allformathdvideoplayer;

/**
 * Receives the outcome of a typeface fetch.
 */
public interface FontResultTarget {
    void setResult(FontResult result);
}
