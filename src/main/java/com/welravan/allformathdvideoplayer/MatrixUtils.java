/*
 * Builds an in-between view state. The target State is copied from the start State, then zoomed,
 * rotated and shifted by interpolated amounts at fraction f5, with each value coming from
 * lerpAngle. Zoom and rotation turn about the pivot (f, f2) and run before the translation, which
 * moves the pivot part of the way toward (f3, f4).
 */
package com.welravan.allformathdvideoplayer;

import android.graphics.Matrix;

import com.alexvasilkov.gestures.State;

public abstract class MatrixUtils {
    public static final Matrix scratchMatrix;
    public static final Matrix tempMatrix;

    static {
        tempMatrix = new Matrix();
        scratchMatrix = new Matrix();
    }

    /**
     * Passes the end value first, then the start, the fraction and the start again to
     * AnalyticsLogger.blend.
     */
    public static float lerpAngle(float f, float f2, float f3) {
        return AnalyticsLogger.blend(f2, f, f3, f);
    }

    public static void interpolateTransform(final State transitionState, final State transitionState2, final float f, final float f2, final State transitionState3, final float f3, final float f4, final float f5) {
        transitionState.set(transitionState2);
        if (!State.equals(transitionState2.getZoom(), transitionState3.getZoom())) {
            transitionState.zoomTo(lerpAngle(transitionState2.getZoom(), transitionState3.getZoom(), f5), f, f2);
        }
        float float1 = transitionState2.getRotation();
        final float float2 = transitionState3.getRotation();
        // NaN marks that no rotation is needed, so rotateTo is skipped when the start and end
        // angles match.
        float angle = Float.NaN;
        // For example, a start of -170 and an end of 170 differ by 340. Once wrapped they become
        // 190 and 170, only 20 apart.
        if (Math.abs(float1 - float2) > 180.0f) {
            // wrap negative angles so the rotation takes the shorter way round
            float1 = (float1 < 0.0f) ? (float1 + 360.0f) : float1;
            final float n = (float2 < 0.0f) ? (float2 + 360.0f) : float2;
            if (!State.equals(float1, n)) {
                angle = lerpAngle(float1, n, f5);
            }
        }
        else if (!State.equals(float1, float2)) {
            angle = lerpAngle(float1, float2, f5);
        }
        if (!Float.isNaN(angle)) {
            // rotateTo subtracts the current rotation to land on the interpolated angle. It turns
            // about the pivot before the pivot is moved.
            transitionState.rotateTo(angle, f, f2);
        }
        transitionState.translateBy(lerpAngle(0.0f, f3 - f, f5), lerpAngle(0.0f, f4 - f2, f5));
    }
}
