/*
 * A ConstraintHelper that can push its own visibility and elevation onto the views it references.
 * init turns on each behaviour when the matching attribute is present in XML. onAttachedToWindow
 * then copies visibility to each referenced view and adds a positive elevation to its
 * translationZ. Later setVisibility and setElevation calls, and each pre-layout pass, hand the
 * work to applyLayoutFeatures on the parent ConstraintLayout. updatePostLayout is left for each
 * subclass to implement.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ReferencedHelper extends ConstraintHelper {

    /**
     * Set by init when android:visibility appears on the tag; it is false otherwise.
     */
    public boolean applyVisibility;
    /**
     * Set by init when android:elevation appears on the tag; it is false otherwise.
     */
    public boolean applyElevation;


    public ReferencedHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void updatePreLayout(ConstraintLayout container) {
        applyLayoutFeatures(container);
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, androidx.constraintlayout.widget.R.styleable.ConstraintLayout_Layout);
            final int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                // Only the presence of android:visibility or android:elevation turns a flag on;
                // the attribute's value is never read, so any value set there enables it.
                if (attr == androidx.constraintlayout.widget.R.styleable.ConstraintLayout_Layout_android_visibility) {
                    applyVisibility = true;
                } else if (attr == androidx.constraintlayout.widget.R.styleable.ConstraintLayout_Layout_android_elevation) {
                    applyElevation = true;
                }
            }
            a.recycle();
        }
    }

    public abstract void updatePostLayout(ConstraintWidgetContainer container, int visibility, int elevation);

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing is copied unless init found one of the two attributes, and only when the parent
        // is a ConstraintLayout. Ids in mIds that have no matching child view are skipped.
        if (applyVisibility || applyElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                final int visibility = getVisibility();
                final float elevation = getElevation();
                for (int i = 0; i < mCount; i++) {
                    int key = mIds[i];
                    View v = layout.getViewById(key);
                    if (v != null) {
                        if (applyVisibility) {
                            v.setVisibility(visibility);
                        }

                        // The elevation is added on top of the view's own translationZ, so 2 + 4
                        // gives 6. An elevation of 0 or less leaves translationZ unchanged.
                        if (applyElevation && elevation > 0) {
                            v.setTranslationZ(v.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the elevation of this element and reapplies the layout
     * features of the parent layout.
     *
     * @param elevation elevation for this element in pixels.
     */
    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent parent = getParent();
        // applyLayoutFeatures runs only once the helper has a ConstraintLayout parent. Before
        // that, super.setElevation alone takes effect, and onAttachedToWindow applies the value
        // later.
        if (parent != null && parent instanceof ConstraintLayout) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Works like setElevation: the new visibility is reapplied through the parent
        // ConstraintLayout when there is one.
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }
}
