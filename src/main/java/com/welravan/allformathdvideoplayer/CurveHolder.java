/*
 * Both fields are untyped and null until assigned, so a reader must cast them.
 */
package com.welravan.allformathdvideoplayer;

/**
 * A pair of values read by ViewBridge.getValue: first is a CurveValue, second a ShapeCurve.
 */
public final class CurveHolder {
    public Object first;
    public Object second;
}
