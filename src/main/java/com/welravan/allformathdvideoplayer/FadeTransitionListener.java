/*
 * Keeps a view's transition alpha consistent while a fade animation runs. On animation start it
 * moves a view that has overlapping rendering and no layer onto a hardware layer, and on end it
 * removes the layer only if it added it. Cancel and a forward end reset the transition alpha to 1.
 * A pause stores the current alpha, or 0 if the view is not visible, under a view tag, and resume
 * clears that tag.
 */
package com.welravan.allformathdvideoplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Transition;

public final class FadeTransitionListener extends AnimatorListenerAdapter implements Transition.TransitionListener {

    public final View view;
    public boolean layerChanged = false;

    @Override
    public final void onAnimationCancel(Animator animator) {
        TransitionAlphaHelper.setTransitionAlpha(view, 1.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The single-argument end is handled as a forward end, so it also restores full alpha.
        onAnimationEnd(animator, false);
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        if (layerChanged) {
            view.setLayerType(0, null);
        }
        if (!isReverse) {
            TransitionAlphaHelper.setTransitionAlpha(view, 1.0f);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View view = this.view;
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            layerChanged = true;
            // 2 is LAYER_TYPE_HARDWARE, and layerChanged records that this listener set it, so the
            // end callback undoes only its own change.
            view.setLayerType(2, null);
        }
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        View view = this.view;
        view.setTag(R.id.transition_pause_alpha, Float.valueOf(view.getVisibility() == View.VISIBLE ? TransitionAlphaHelper.getTransitionAlpha(view) : 0.0f));
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition, boolean isReverse) {
    }

    public FadeTransitionListener(View view) {
        this.view = view;
    }
}
