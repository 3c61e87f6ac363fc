/*
 * Maps a view's visibility, plus zero alpha, onto one of four states, and applies a state back to
 * a view. The REMOVED state detaches the view from its parent instead of changing its visibility
 * flag. from(View) checks for a visible but fully transparent view first, then defers to from(int)
 * for the flag itself.
 */
package com.welravan.allformathdvideoplayer;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public enum OperationState {

    /** The view is removed from its parent container. */
    REMOVED,

    /** The view is made {@link View#VISIBLE}. */
    VISIBLE,

    /** The view is made {@link View#GONE}. */
    GONE,

    /** The view is made {@link View#INVISIBLE}. */
    INVISIBLE;

    /**
     * Checks alpha before the flag, so a VISIBLE view at alpha 0f reports INVISIBLE. A VISIBLE
     * view at alpha 0.5f falls through and reports VISIBLE.
     */
    public static OperationState from(View view) {
        if (view.getAlpha() == 0f && view.getVisibility() == View.VISIBLE) {
            return INVISIBLE;
        }
        return from(view.getVisibility());
    }

    /**
     * Never returns REMOVED, since no visibility flag corresponds to it. Any value other than the
     * three View constants throws IllegalArgumentException.
     */
    public static OperationState from(int visibility) {
        switch (visibility) {
            case View.VISIBLE:
                return VISIBLE;
            case View.GONE:
                return GONE;
            case View.INVISIBLE:
                return INVISIBLE;
            default:
                throw new IllegalArgumentException("Unknown visibility " + visibility);
        }
    }

    public void applyState(View view) {
        switch (this) {
            case REMOVED:
                // A view with no parent is left untouched. The cast requires the parent to be a
                // ViewGroup.
                ViewGroup container = (ViewGroup) view.getParent();
                if (container != null) {
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        view.toString();
                        container.toString();
                    }
                    container.removeView(view);
                }
                break;
            case VISIBLE:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Objects.toString(view);
                }
                view.setVisibility(View.VISIBLE);
                break;
            case GONE:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Objects.toString(view);
                }
                view.setVisibility(View.GONE);
                break;
            case INVISIBLE:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Objects.toString(view);
                }
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
