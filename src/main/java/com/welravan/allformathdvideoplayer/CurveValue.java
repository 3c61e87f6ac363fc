package com.welravan.allformathdvideoplayer;

/**
 * First part of a CurvePair.
 */
public interface CurveValue {
}
