/*
 * Immutable value: the constructor stores its seven arguments unchanged in final fields.
 */
package com.welravan.allformathdvideoplayer;

/**
 * The value TypedWrapper.getValue builds from a ShapeGroup; it takes the control points before
 * the edges.
 */
public final class ShapeModel {
    public final PathSegment start;
    public final PathSegment control1;
    public final PathSegment control2;
    public final PathSegment end;
    public final ShapeEdge topEdge;
    public final ShapeEdge bottomEdge;
    public final ShapeCurve curve;

    /**
     * Argument order is start, control1, control2, end, then the two edges and the curve, unlike
     * ShapeGroup's field order, so pass by position with care.
     */
    public ShapeModel(PathSegment start, PathSegment control1, PathSegment control2, PathSegment end, ShapeEdge topEdge, ShapeEdge bottomEdge, ShapeCurve curve) {
        this.start = start;
        this.control1 = control1;
        this.control2 = control2;
        this.end = end;
        this.topEdge = topEdge;
        this.bottomEdge = bottomEdge;
        this.curve = curve;
    }
}
