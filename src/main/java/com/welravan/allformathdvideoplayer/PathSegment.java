package com.welravan.allformathdvideoplayer;

/**
 * A point part of a ShapeModel (start, control points or end).
 */
public interface PathSegment {
}
