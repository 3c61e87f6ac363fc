package com.welravan.allformathdvideoplayer;

/**
 * A curve value: second part of a CurvePair and the curve of a ShapeModel.
 */
public interface ShapeCurve {
}
