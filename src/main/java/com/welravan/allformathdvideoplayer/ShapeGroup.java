/*
 * Mutable holder with untyped fields that start null; each must be cast to its part type before a
 * ShapeModel is built.
 */
package com.welravan.allformathdvideoplayer;

/**
 * The parts TypedWrapper.getValue assembles into a ShapeModel: four PathSegments (start, two
 * control points, end), two ShapeEdges and a ShapeCurve.
 */
public final class ShapeGroup {
    public Object start;
    public Object topEdge;
    public Object bottomEdge;
    public Object control1;
    public Object control2;
    public Object end;
    public Object curve;
}
