/*
 * Immutable typed counterpart of CurveHolder: its parts are set once in the constructor and keep
 * the types that CurveHolder leaves as Object.
 */
package com.welravan.allformathdvideoplayer;

/**
 * The value ViewBridge.getValue builds from a CurveHolder.
 */
public final class CurvePair {
    public final CurveValue value;
    public final ShapeCurve curve;

    public CurvePair(CurveValue value, ShapeCurve curve) {
        this.value = value;
        this.curve = curve;
    }
}
