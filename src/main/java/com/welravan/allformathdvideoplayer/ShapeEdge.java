package com.welravan.allformathdvideoplayer;

/**
 * An edge part of a ShapeModel.
 */
public interface ShapeEdge {
}
